/*
 * Shows one story with its chapters, comments, recommendations, purchase and support controls, and
 * keeps them in step with the audio service and with other screens. Arguments are parsed once into
 * the view model's storyChannel, and the handlers read that value fresh each time.
 * onObserverListener rebinds the views whenever this fragment's view model or the shared
 * ChannelViewModel emits. onViewReady must create chapterAdapter before initViews, because the
 * views and the argument parsing both use it. Rx subscriptions, the story broadcast receiver and
 * the 500 ms counter are started in onViewReady and stopped in onDestroyView.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.HapticFeedbackConstants
import jp.jaldavel.app.core.utils.putArguments
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NotificationType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.get
import rx.Subscription
import androidx.fragment.app.viewModels
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.runAnimationPlayClickListener
import jp.jaldavel.app.core.utils.setViewClickCallback
import jp.jaldavel.app.core.utils.setTextClickListener
import jp.jaldavel.app.core.utils.setToggleClickListener
import jp.jaldavel.app.core.utils.setTopMargin
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.applyWindowInsetBottom
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.coloredStatusBarMode
import jp.jaldavel.app.player.utils.getHeightStatusBar
import kotlin.math.abs
import android.view.View
import android.widget.CompoundButton
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialog
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.DialogShareSNS
import jp.jaldavel.app.player.utils.DialogType
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportActivity
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.setFollowStatus
import jp.jaldavel.app.core.utils.showKeyboard
import jp.jaldavel.app.player.ui.main.PromptRateDialog
import jp.jaldavel.app.player.utils.updateProgress
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.ui.channel.adapter.ItemChannelStoryAdapter
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.setMarginBottom
import jp.jaldavel.app.player.utils.setSupportSection
import android.net.Uri
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ImageTouchZoomDialog
import jp.jaldavel.app.player.ui.player.adapter.ActionChapterListener

// Excerpt of StoryDetailFragment: the click handlers, the subscription callback and
// the personality-tap logging for the story detail screen.
// Members used here, declared in other parts of the class:
//   private fun addSubscriptionsCallback(callback: Function1<Any?, Unit>, event: Any?)
//   val soundModel: SoundModel
//   val userPreference: UserPreference
//   private fun moveToPremiumDetail(place: FirebaseUtil.TapPlace)
//   private fun reloadView()
//   private fun showDialogShareFirstTime(): Boolean
//   private fun showKeyboardComment()
//   override val viewModel: StoryDetailViewModel
class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(), TapToLinkListener, CommentActionDialog.ActionCommentListener, ChapterItemView.SeekBarTrackingEvent, PromptRateListener, PurchaseCompletionDialog.PurchaseCompletionListener, PayStoryPurchaseCompletionDialog.CompleteListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    /**
     * Static entry points that take the fragment or binding explicitly, so layout callbacks and
     * listeners can reach private members. Several of the tap handlers return at once while
     * ClickGuard.isThrottled() is true, so a quick second tap is dropped.
     */
    companion object {
        private const val SCREEN_NAME = "story_detail"

        /**
         * Keys that checkDataArgument reads back. STORY holds a whole Channel. STORY_ID and
         * CHANNEL_ID are the fallback used only when no Channel was passed.
         */
        private const val STORY = "STORY"
        private const val CHANNELS = "CHANNELS"
        private const val SOURCE = "SOURCE"
        const val STORY_ID = "STORY_ID"
        const val CHANNEL_ID = "CHANNEL_ID"
        private const val STORY_ITEM_TYPE = "STORY_ITEM_TYPE"
        /**
         * Read with getBoolean, so a missing key counts as false. When it is true, the first
         * comment list scrolls to the comments and opens the keyboard.
         */
        const val IS_SEND_COMMENT = "IS_SEND_COMMENT"
        const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
        const val TOPIC_ID = "TOPIC_ID"
        const val THEME_NAME = "THEME_NAME"
        const val THEME_ID = "THEME_ID"

        /**
         * Every parameter is optional. They are passed to StoryDetailArgsBuilder and set as the
         * fragment's arguments, which checkDataArgument reads when the first view is built. The
         * builder takes notificationType right after storyId, which is not the order of this
         * signature, so keep the two lists matched when adding a field.
         */
        fun getInstance(
            channel: Channel? = null,
            channelId: String? = null,
            storyId: String? = null,
            topicId: Int? = null,
            themeId: Int? = null,
            themeName: String? = null,
            source: VoiceAudioService.PlayStartSource? = null,
            itemType: StoryChannelAdapter.ItemType? = null,
            notificationType: NotificationType? = null,
            searchKeyWord: String? = null,
            isSendComment: Boolean = false,
            replyComment: Comment? = null
        ): StoryDetailFragment = StoryDetailFragment().putArguments(
            StoryDetailArgsBuilder(
                channel, channelId, storyId, notificationType, topicId, themeId, themeName,
                source, itemType, searchKeyWord, isSendComment, replyComment
            )
        )

        /**
         * Runs the callback at once on the calling thread with the given source. Nothing is queued
         * or kept.
         */
        @JvmStatic
        fun onSubscriptionEvent(callback: (Any?) -> Unit, source: Any?) {
            addSubscriptionsCallback(callback, source)
        }

        /**
         * Invokes callback with event directly; this is all the work behind onSubscriptionEvent.
         */
        @JvmStatic
        private fun addSubscriptionsCallback(callback: Function1<Any?, Unit>, event: Any?) {
            callback(event)
        }

        /**
         * Gate for opening the comment box. A stay story that is not playable gets the
         * stay-specific error, and a non-stay story that still needs a pay-story purchase gets the
         * general one. Otherwise the mini player is hidden, the keyboard opens on the comment
         * field and the tap is logged. With no view model, channel or story, nothing happens.
         * Example: a stay story whose isPlayable is null fails the == false test, skips the
         * non-stay test, and opens the comment box.
         */
        @JvmStatic
        private fun handleCommentSection(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
            binding.viewModel?.let { viewModel ->
                viewModel.storyChannel?.get()?.let { channel ->
                    channel.story?.let { story ->
                        if (story.isStay && story.isPlayable == false) {
                            fragment.context?.showDialogConfirm(
                                fragment.getString(R.string.error_inactive_comment_message_stay_contents))
                        } else if (!story.isStay && story.isNeedsPurchasePayStory()) {
                            fragment.context?.showDialogConfirm(
                                fragment.getString(R.string.error_inactive_comment_message))
                        } else {
                            (fragment.activity as? ChannelActivity)?.visibleMiniPlayer(false)
                            fragment.showKeyboardComment()
                            FirebaseUtil.sendEventLogTapCommentSection(
                                FirebaseUtil.ScreenName.STORY_DETAIL,
                                channel,
                                story,
                                FirebaseUtil.TapPlace.COMMENT_SECTION
                            )
                        }
                    }
                }
            }
        }

        /**
         * Picks the commercial-transaction page by channel type, with series channels getting
         * their own URL. It hands a ShowWebViewAction to handleFunctionWhenNeedNetwork instead of
         * opening the page directly. Without a channel the tap does nothing.
         */
        @JvmStatic
        private fun onCommercialActClickImpl(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
            binding.viewModel?.storyChannel?.get()?.let { channel ->
                val commercialUrl = if (channel.isSeries) {
                    WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL
                } else {
                    WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT
                }
                fragment.context?.handleFunctionWhenNeedNetwork(function = ShowWebViewAction(fragment, commercialUrl))
            }
        }

        /**
         * Throttled through ClickGuard, then passes the tap to the activity's back handling. When
         * the fragment has no activity, the tap does nothing.
         */
        @JvmStatic
        fun onBackClick(fragment: StoryDetailFragment, v: View) {
            if (ClickGuard.isThrottled()) return
            fragment.activity?.onBackPressed()
        }

        /**
         * Opens the options dialog in the child fragment manager, so the dialog belongs to this
         * fragment. ReportStoryActionListener receives the chosen action.
         */
        @JvmStatic
        fun showStoryOptions(fragment: StoryDetailFragment, v: View) {
            StoryOptionDialog.showDialog(fragment.childFragmentManager, ReportStoryActionListener(fragment))
        }

        @JvmStatic
        private fun onNoOpClick(v: View) {
            // no op click
        }

        /**
         * Throttled. Passes the top tap place so that the join log in moveToPremiumDetail records
         * where the tap came from.
         */
        @JvmStatic
        fun onPremiumDetailTopClick(fragment: StoryDetailFragment, v: View) {
            if (ClickGuard.isThrottled()) return
            fragment.moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_TOP)
        }

        /**
         * Same as the top variant, but logs the comment-area tap place.
         */
        @JvmStatic
        private fun onPremiumDetailCommentClick(fragment: StoryDetailFragment, v: View) {
            if (ClickGuard.isThrottled()) return
            fragment.moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_COMMENT)
        }

        /**
         * Passes the tap to onPremiumDetailCommentClick, which applies the throttle.
         */
        @JvmStatic
        fun onPremiumCommentClick(fragment: StoryDetailFragment, v: View) {
            onPremiumDetailCommentClick(fragment, v)
        }

        /**
         * Sets replyComment to null, the same reset that btnComment and tvComment do before
         * opening the comment box. Throttled, and skipped when the binding has no view model.
         */
        @JvmStatic
        fun onClearReplyClick(binding: FragmentStoryDetailBinding, v: View) {
            if (ClickGuard.isThrottled()) return
            binding.viewModel?.let { it.replyComment?.set(null) }
        }

        /**
         * Lets the refresh listener in initViews reach the private reloadView.
         */
        @JvmStatic
        private fun reloadViewCallback(fragment: StoryDetailFragment) {
            fragment.reloadView()
        }

        /**
         * Saves the share preference only when button.isPressed is true. The programmatic
         * isChecked = false in the send handler therefore leaves the stored preference alone.
         * Because of the &&, showDialogShareFirstTime runs only when the box becomes checked, so
         * unchecking never uses up the one-time recommendation dialog.
         */
        @JvmStatic
        private fun onTwitterCheckedChange(fragment: StoryDetailFragment, button: CompoundButton, isChecked: Boolean) {
            if (button.isPressed) {
                fragment.userPreference.saveStatusShareOnTwitter(isChecked)
            }

            if (isChecked && fragment.showDialogShareFirstTime()) {
                val context = fragment.requireContext()
                DialogShareSNS.dialogShareTwitter(
                    context,
                    DialogType.DIALOG_RECOMMEND_SHARE_TWITTER,
                    SaveFirstTimeDialogAction(fragment)
                )
            }
        }

        /**
         * This forwarder and the four after it call performClick on the real action button. That
         * button's own listener, haptics and guards then run exactly as they do for a direct tap.
         */
        @JvmStatic
        fun onLikeClick(binding: FragmentStoryDetailBinding, v: View) {
            binding.btnLike.performClick()
        }

        @JvmStatic
        fun onSupportClick(binding: FragmentStoryDetailBinding, v: View) {
            binding.btnSupport.performClick()
        }

        @JvmStatic
        fun onShareClick(binding: FragmentStoryDetailBinding, v: View) {
            binding.btnShare.performClick()
        }

        @JvmStatic
        fun onClipClick(binding: FragmentStoryDetailBinding, v: View) {
            binding.btnClip.performClick()
        }

        @JvmStatic
        fun onCommentClick(binding: FragmentStoryDetailBinding, v: View) {
            binding.btnComment.performClick()
        }

        /**
         * Uses the same gate as tapping the comment field but does not clear replyComment first,
         * so a reply target set earlier is kept.
         */
        @JvmStatic
        fun onCommentSectionClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
            handleCommentSection(binding, fragment, v)
        }

        /**
         * Public wrapper around the private commercial-act handler that initViews also uses.
         */
        @JvmStatic
        fun onCommercialActClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
            onCommercialActClickImpl(binding, fragment, v)
        }

        /**
         * Throttled. It plays the click sound before the network check, so the sound plays even
         * when FollowChannelAction does not run.
         */
        @JvmStatic
        fun onSubscribeClick(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, v: View) {
            if (ClickGuard.isThrottled()) return

            fragment.soundModel.playEffect(SoundModel.Effect.CLICK)
            fragment.context?.handleFunctionWhenNeedNetwork(function = FollowChannelAction(binding, fragment))
        }

        /**
         * Collapses the app bar, then scrolls to the support section's y position in the scroll
         * view. The support-icon tap log needs a channel and is skipped when there is none.
         */
        @JvmStatic
        fun onSupportSectionClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
            if (ClickGuard.isThrottled()) return

            binding.appbar.setExpanded(false)
            fragment.binding.scrollView.smoothScrollToY(fragment.binding.layoutSupportSection.root.y.toInt())

            binding.viewModel?.storyChannel?.get()?.let {
                FirebaseUtil.sendEventLogTapSupportIcon(fragment.userPreference.getDeviceUUID(), FirebaseUtil.ScreenName.STORY_DETAIL, it)
            }
        }

        /**
         * Loads the series stories for the current channel. When storyChannel is still empty,
         * nothing is launched.
         */
        @JvmStatic
        fun onRefreshClick(fragment: StoryDetailFragment, v: View) {
            fragment.viewModel.apply {
                storyChannel.get()?.let {
                    // The fragment itself serves as the coroutine scope
                    fragment.launch {
                        loadSeriesStories(fragment, it)
                    }
                }
            }
        }

        /**
         * Throttled. The share sound plays even with no channel, but ShareSnsDialog opens only
         * when a channel exists.
         */
        @JvmStatic
        fun showShareDialog(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, view: View) {
            if (ClickGuard.isThrottled()) return
            fragment.soundModel.playEffect(SoundModel.Effect.SHARE)
            binding.viewModel?.storyChannel?.get()?.let { channel ->
                ShareSnsDialog.showDialog(
                    fragment.childFragmentManager,
                    channel,
                    FirebaseUtil.ScreenName.STORY_DETAIL
                )
            }
        }

        /**
         * Throttled. Plays the comment sound, collapses the app bar and scrolls to the comment
         * title. It then logs TAP_COMMENT with the device UUID, the screen and the personality and
         * story ids and names. A missing personality or story puts null values into the bundle.
         */
        @JvmStatic
        fun trackCommentTap(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, v: View) {
            if (ClickGuard.isThrottled()) return
            fragment.soundModel.playEffect(SoundModel.Effect.COMMENT)

            binding.appbar.setExpanded(false)
            fragment.binding.scrollView.smoothScrollToY(fragment.binding.tvTitleComment.y.toInt())

            binding.viewModel?.storyChannel?.get()?.let {
                val logAction = FirebaseUtil.EventName.TAP_COMMENT
                val params = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to it.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to it.personality?.name,
                    FirebaseUtil.ParamKey.STORY_ID.value to it.story?.id,
                    FirebaseUtil.ParamKey.STORY_NAME.value to it.story?.name,
                )
                FirebaseUtil.sendEventLog(logAction.value, params)
            }
        }
    }

    /**
     * v1 Subscriptions that addSubscriptions adds from onViewReady. onDestroyView unsubscribes
     * each one and clears the list, so a recreated view starts from an empty list and gets a fresh
     * set of four.
     */
    private val subscriptions = ArrayList<Subscription>()

    /** The story's channel as the view model holds it now. */
    internal val channel: Channel?
        get() = viewModel.storyChannel.get()
    /**
     * Optional list from the CHANNELS argument. It is passed to chapterAdapter only when it is not
     * empty.
     */
    private var channels: List<Channel>? = null
    /**
     * Bound to the main looper, so updateCounterRunnable and its counter updates run on the UI
     * thread.
     *
     * The handler is bound to the main looper, so updateCounterRunnable runs on the UI thread.
     * Every path that leaves this screen removes it first, so the counter update does not fire
     * while another screen is shown.
     *
     * Bound to the main looper so posted runnables may touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onViewReady before initViews. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var chapterAdapter: ChapterAdapter
    /**
     * Lazy on the fragment instance, so this adapter and the recommendation adapter outlive each
     * view. onDestroyView only detaches them from their RecyclerViews.
     */
    private val adapterCommentList by lazy { CommentAdapter(StoryDetailCommentItemListener(this), this) }
    internal val storyRecommendAdapter by lazy { StoryRecommendAdapter(StoryDetailFragmentStoryRecommendListener(this)) }
    /**
     * Read once from the SEARCH_KEY_WORD argument. initViews copies it into chapterAdapter and the
     * view model on every view creation.
     */
    private val searchKeyword by lazy { arguments?.getString("SEARCH_KEY_WORD") }

    /**
     * Activity-scoped through Koin's sharedViewModel, so clip, like, follow, keyboard and loading
     * state pass between this screen and others in the same activity. viewModel below is scoped to
     * this fragment only.
     */
    internal val channelViewModel: ChannelViewModel by sharedViewModel()
    override val viewModel: StoryDetailViewModel by viewModel()
    /**
     * Topic, theme and their name come from arguments and are forwarded to chapterAdapter only
     * when present.
     */
    private var topicId: Int? = null
    private var themeName: String? = null
    private var themeId: Int? = null
    /**
     * The receiver returned by registration. Keeping it lets unRegisterStoriesActionBroadcast pass
     * the same instance back; it is reset to null only after unregistering.
     */
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null
    /**
     * Set from the NOTIFICATION_TYPE argument. A Comment value makes the comments observer scroll
     * to the comments once, after which this is set to null.
     */
    private var notificationTypeOpen: NotificationType? = null
    /**
     * Starts false. onDestroyView posts true, which is applied before the view is built again, so
     * initViews skips argument parsing and loading when the fragment returns from the back stack.
     * onViewReady posts false at its end, after initViews has read the value.
     */
    private val isFromBackStack = MutableLiveData<Boolean>(false)

    /**
     * Time of the last coin-consumption completion dialog, used by the one-second gate in the
     * isCoinConsumeReloaded observer. Starting at 0 means the first dialog always passes the gate.
     */
    private var impsLogLastSendTime: Long = 0

    /**
     * From IS_SEND_COMMENT. It is set to null after the delayed scroll in the comments observer,
     * so the reply and keyboard step runs only on that pass.
     */
    private var isSendCommentOpen: Boolean? = null
    /**
     * When true, the next comment-list emission shows the review prompt if one is due and resets
     * this to false.
     */
    var afterSendComment: Boolean = false
    /** The tap place recorded before the share flow starts. */
    private var storyClick: String? = null
    /**
     * Each run adds 500 to counterValue and posts itself again 500 ms later. Example: the
     * immediate post in onViewReady gives 500, and two more runs give 1500. Removing the callbacks
     * stops the chain.
     */
    internal val updateCounterRunnable  = object : Runnable {
        override fun run() {
            counterValue += 500
            handler.postDelayed(this, 500L)
        }
    }
    /**
     * Starts at 0 for a new fragment and only grows; nothing here resets it. It lives on the
     * fragment, so it keeps its value when the view is rebuilt.
     */
    internal var counterValue: Int = 0
    private var itemType: StoryChannelAdapter.ItemType? = null
    /**
     * Play start source from the SOURCE argument. It is reused whenever ContinuousPlayData is
     * rebuilt for a series story.
     */
    internal var source: VoiceAudioService.PlayStartSource ?= null

    /**
     * Subscribes to four audio service streams. The first two are bridged to v1 Subscriptions with
     * RxJavaInterop, and the other two already return v1 Subscriptions. The error handlers are
     * empty, so an error simply ends that stream's updates.
     */
    private fun addSubscriptions() {
        subscriptions.add(RxJavaInterop.toV1Subscription(voiceAudioService.playbackState.subscribe({ changeStatusIcon() }, {

        })))

        subscriptions.add(RxJavaInterop.toV1Subscription(voiceAudioService.playWhenReady.subscribe({ changeStatusIcon() }, {

        })))

        // A progress tick refreshes the chapter's maximum play time only when the service's
        // current story is the one on this screen, compared by viewId.
        subscriptions.add(
            voiceAudioService.seekBarProgressChange.subscribe({
                if (voiceAudioService.currentStory?.viewId == (this.viewModel.storyChannel.get() as Channel?)?.story?.viewId) {
                    updateStoryMaxPlayTime()
                }
            }, {

            })
        )

        // When the emitted channel's viewId matches the channel on screen, reloadView fetches the
        // story again. Null emissions are ignored.
        subscriptions.add(voiceAudioService.autoUsedStayTicket.subscribe { channel: Channel? ->
            channel?.let {
                if ((this.viewModel.storyChannel.get() as Channel?)?.viewId == channel.viewId) {
                    reloadView()
                }
            }
        })
    }

    /**
     * The play button is selected only when this screen's story is the service's current story and
     * playWhenReady is true. Another story, or a paused player, leaves it unselected. It is called
     * on both playback streams and once while the views are built.
     */
    private fun changeStatusIcon() {
        if ((this.viewModel.storyChannel.get() as Channel?)?.story?.viewId == voiceAudioService.currentChannel?.story?.viewId) {
            binding.btnPlay.isSelected = true
            val playWhenReady = voiceAudioService.playWhenReady.value!!
            if (!playWhenReady) {
                binding.btnPlay.isSelected = false
            } else if (playWhenReady) {
                binding.btnPlay.isSelected = true
            }
        } else {
            binding.btnPlay.isSelected = false
        }
    }

    /**
     * Passed to the compose description. It opens MainActivity with the tag under openSearchTab,
     * using CLEAR_TOP so that an existing MainActivity in the task is brought forward, then logs
     * the keyword. It does nothing while detached.
     */
    private val onClickHashtag = { strHashTag: String ->
        if (activity != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("openSearchTab", strHashTag)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_STORY_DETAIL_HASHTAG.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.KEYWORD.value to strHashTag))
        }
    }
    /**
     * Runs only on the first view creation. It fills chapterAdapter's context from the arguments,
     * then loads the story by one of two paths: a whole Channel, or a storyId and channelId pair.
     */
    private fun checkDataArgument() {
        arguments.let {
            //get channel details
            val bundleStory = it?.getSerializable(STORY) as? Channel
            notificationTypeOpen = it?.getSerializable(NOTIFICATION_TYPE) as? NotificationType

            // The unchecked cast yields null for a missing key. A non-empty list reaches
            // chapterAdapter, then topic, theme, source and item type are each set only when
            // present.
            channels = it?.getSerializable(CHANNELS) as? MutableList<Channel>
            topicId = arguments?.getSerializable(TOPIC_ID) as? Int
            themeId = arguments?.getSerializable(THEME_ID) as? Int
            themeName = arguments?.getSerializable(THEME_NAME) as? String
            source =  arguments?.getSerializable(SOURCE) as? VoiceAudioService.PlayStartSource

            if (!channels.isNullOrEmpty()) {
                chapterAdapter.setChannelList(channels!!)
            }
            itemType = it?.getSerializable(STORY_ITEM_TYPE) as? StoryChannelAdapter.ItemType

            channels?.let { chs ->
                if (chs.isNotEmpty()) {
                    chapterAdapter.setChannelList(chs)
                }
            }
            topicId?.let {
                chapterAdapter.setTopicId(it)
            }
            themeId?.let {
                chapterAdapter.setThemeId(it)
            }
            themeName?.let {
                chapterAdapter.setThemeName(it)
            }

            source?.let {
                chapterAdapter.setPlayStartSource(it)
            }
            itemType?.let {
                chapterAdapter.setItemType(it)
            }

            // A Channel in the arguments is shown at once. It goes into storyChannel, the follow
            // area shows if the user is not following, and the story is posted to storyDetail
            // before the detail and recommendations are fetched again. Comments for this path are
            // loaded by requestLoadData, which runs right after and needs storyChannel to be set.
            if (bundleStory != null) {
                viewModel.apply {
                    storyChannel.set(bundleStory)
                    isNeedShowFollowArea.set(bundleStory.isFollowing.not())
                    bundleStory.story?.let { story ->
                        storyDetail.postValue(story)
                        getDataForStoryDetail(
                            channelId = bundleStory.viewId,
                            storyViewId = story.viewId
                        )

                        getRecommendStoryChannels(storyId = story.viewId)
                    }
                }
            } else {
                // Without a Channel, both ids are required. If either is null or empty, a
                // server-error dialog opens and its confirm button goes back. Otherwise detail,
                // comments and recommendations are requested through the network helper.
                val storyId = it?.getString(STORY_ID)
                val channelId = it?.getString(CHANNEL_ID)

                if (storyId.isNullOrEmpty() || channelId.isNullOrEmpty()) {
                    context?.let { c ->
                        c.showDialogConfirm(
                            getString(R.string.error_connect_server),
                            onConfirm = {
                                activity?.onBackPressed()
                            }
                        )
                    }

                } else {
                    context?.let { c ->
                        c.handleFunctionWhenNeedNetwork(function = {
                            viewModel.apply {
                                getDataForStoryDetail(
                                    channelId = channelId,
                                    storyViewId = storyId
                                )
                                getCommentByStoryId(storyId, true)
                                // call api recommend for story
                                getRecommendStoryChannels(storyId = storyId)
                            }
                        })

                    }
                }
            }

            // getBoolean returns false for a missing key, so isSendCommentOpen is null only when
            // there are no arguments at all.
            isSendCommentOpen = arguments?.getBoolean(IS_SEND_COMMENT)

        }
    }

    /**
     * Starts its own coroutine on the fragment's scope and returns without waiting for it. A
     * non-null order result triggers the Adjust purchase log for series channels, then reloads
     * detail, comments, recommendations and the free-ticket footer. A null result shows a
     * purchase-failed dialog that cannot be cancelled.
     */
    private suspend fun consumeCoinForStory(channel: Channel,
                                    storyId: Int, coinAmount: Int) {
        launch {
            val ordered = viewModel.ordersPaystory(storyId)
            ordered?.let {
                if (channel.isSeries)
                    AdjustUtil.purchasedWork(userPreference, storyId, coinAmount)

                // Reads storyChannel again instead of using the parameter, so the reload targets
                // whatever the screen holds once the order returns.
                val channel = this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?
                channel?.story?.let { story ->
                    viewModel.getDataForStoryDetail(
                        channelId = channel.viewId,
                        storyViewId = story.viewId,
                        enableLoading = true,
                        isCoinConsumeReload = true
                    )

                    viewModel.getCommentByStoryId(story.viewId, true)
                    viewModel.getRecommendStoryChannels(storyId = story.viewId)

                    // update free ticket info
                    setStayFreeTicketInfo()

                }
                // The explicit Unit keeps the let result non-null even when the channel or story
                // is null. The failure dialog after ?: therefore shows only when ordersPaystory
                // returned null.
                Unit
            } ?: DialogUtils.showDialog(
                context = requireContext(),
                title = getString(R.string.purchase_error_dialog_title),
                message = getString(R.string.story_purchase_failed_dialog_message),
                positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
                onPositive = {},
                cancelable = false
            )
        }
    }

    /**
     * When the review says the story is not purchasable, loading stops and the pair (true, review)
     * is stored so that onResume can finish the purchase. ChannelActivity then opens coin purchase
     * with the product name, price, balance and shortage. When it is purchasable,
     * consumeCoinForStory spends the product's price.
     */
    internal fun coinConsume(
        channel: Channel,
        storyId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
        viewModel.apply {
            if (!coinOrderPlanReview.assessment.purchasable) {
                // Show dialog to notify missing coin
                isLoading.postValue(false)
                isResumeFromPurchasedShortageCoin.postValue(Pair(true, coinOrderPlanReview))

                (activity as ChannelActivity).openCoinPurchase(
                    true,
                    coinOrderPlanReview.paystoryProduct.name,
                    coinOrderPlanReview.paystoryProduct.price,
                    coinOrderPlanReview.walletBalance.totalCoin,
                    coinOrderPlanReview.assessment.shortageCoin
                )

            } else this@StoryDetailFragment.launch {
                consumeCoinForStory(channel, storyId = storyId, coinAmount = coinOrderPlanReview.paystoryProduct.price)
            }
        }
    }

    /**
     * Both are resolved from Koin on first use and kept for the fragment's life.
     */
    internal val soundModel: SoundModel by lazy {
        get<SoundModel>()
    }

    internal val userPreference by lazy {
        get<UserPreference>()
    }

    /**
     * Read from the application on each access, not cached here.
     */
    internal val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    /**
     * The composition is disposed together with the view tree's lifecycle. The content reads
     * storyDetail.value directly, so it shows the story as of this call. The storyDetail observer
     * calls this again for each story that has a description or hashtags.
     */
    private fun initComposeView() {
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShortDescription(
                    viewModel.storyDetail.value,
                    StoryDescriptionOpener(this@StoryDetailFragment),
                    onClickHashtag
                )
            }
        }
    }

    /**
     * Sets up views for a fresh view hierarchy. On the first creation only, while isFromBackStack
     * is false, it parses arguments and starts loading. Later creations keep the view model's
     * state.
     */
    private fun initViews() {
        activity?.coloredStatusBarMode(isDark = false)
        chapterAdapter.disableLoadMore(true)

        androidx.core.view.ViewCompat.requestApplyInsets(binding.coordinatorLayout)

        with(binding) {
            // Example: if getHeightStatusBar gives 24 and dpToFloat(48) gives 96, the parent
            // toolbar becomes 120 tall, layoutInfo gets a 120 top margin, and the refresh spinner
            // moves between 24 and 120. toolbarHidden gets 24 added to its current height.
            var heightStatusBar = 0
            context?.let {
                heightStatusBar = it.getHeightStatusBar()
            }
            toolbarHidden.layoutParams.height += heightStatusBar
            layoutParentToolbar.layoutParams.height = heightStatusBar + dpToFloat(48).toInt()
            layoutInfo.setTopMargin(heightStatusBar + dpToFloat(48).toInt())
            refreshLayout.setProgressViewOffset(
                false,
                heightStatusBar,
                heightStatusBar + dpToFloat(48).toInt()
            )
            root.attachTapListener(
                listOf(
                    tvComment,
                    btnSendComment,
                    btnCancelReply,
                    layoutReply,
                    layoutSendComment,
                    tvUserReply,
                    cbAcceptShareOnTwitter
                )
            )
            // Matches the 250-character limit that the editingComment observer enforces.
            tvCountLength.text = "0/250"

            root.applyWindowInsetBottom()

            // These three adapters are detached again in onDestroyView.
            rvChapter.layoutManager = LinearLayoutManager(rvChapter.context)
            rvChapter.adapter = chapterAdapter
            rvComment.layoutManager = LinearLayoutManager(rvComment.context)
            rvComment.adapter = adapterCommentList
            layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story)!!.adapter =
                storyRecommendAdapter

            // Alpha is (dpToFloat(400) − |offset|) / 160, with a floor of 0. Example: if
            // dpToFloat(400) is 1000, an offset of −900 gives 0.625, and −1000 or beyond gives 0.
            // The code sets no upper cap of 1.
            appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    val setAlpha = ((dpToFloat(400) - abs(verticalOffset)) / 160).coerceAtLeast(0f)
                    layoutParentToolbar.alpha = setAlpha
                }
            })

            // The avatar and the name row behave the same way: sound, stop the counter, open the
            // channel detail, and log with the PERSONALITY_ICON place. Nothing happens when there
            // is no channel.
            storyAvatarLayout.setViewClickListenerWithTarget({
                soundModel.playEffect(SoundModel.Effect.CHANNEL)
                viewModel?.storyChannel?.get()?.let { channel ->
                    handler.removeCallbacks(updateCounterRunnable)
                    val channelActivity = activity as? ChannelActivity
                    channelActivity?.openChannelDetail(channel)
                    logTapPersonality(
                        channel,
                        FirebaseUtil.TapPlace.PERSONALITY_ICON
                    )
                }
            }, overlayView)

            llChannelIconName.setViewClickListenerWithTarget({
                soundModel.playEffect(SoundModel.Effect.CHANNEL)
                viewModel?.storyChannel?.get()?.let { channel ->
                    handler.removeCallbacks(updateCounterRunnable)
                    val channelActivity = activity as? ChannelActivity
                    channelActivity?.openChannelDetail(channel)
                    logTapPersonality(
                        channel,
                        FirebaseUtil.TapPlace.PERSONALITY_ICON
                    )
                }
            }, overlayView)

            // The play button's click runs StoryDetailPlayClick inside the play-button click
            // animation helper.
            btnPlay.runAnimationPlayClickListener(onClick = StoryDetailPlayClick(binding, this@StoryDetailFragment))

            // These overlay views only give haptic feedback when tapped.
            viewComment.setOnClickListener {
                triggerVibration(it)
            }

            viewShare.setOnClickListener {
                triggerVibration(it)
            }

            viewLike.setOnClickListener {
                triggerVibration(it)
            }

            viewSupport.setOnClickListener {
                triggerVibration(it)
            }
            viewClip.setOnClickListener {
                triggerVibration(it)
            }

            btnSupport.setOnClickListener {
                // The support tap opens the tip dialog for the story on screen.
                val channel = binding.viewModel?.storyChannel?.get() ?: return@setOnClickListener
                channel.story?.let { story -> StoryDetailTipSupportAction(this@StoryDetailFragment, story).invoke() }
            }

            btnCancelReply.setOnClickListener {
                triggerVibration(it)
            }
            // Clip toggle with two callbacks. Offline, the first flips btnClip.isSelected and
            // leaves the story alone. Online, it flips the story's clip state in the view model at
            // once.
            btnClip.setToggleClickListener(
                StoryDetailClipClickListener(binding, this@StoryDetailFragment),
                {
                    context?.let { contextNotNull ->
                        if (contextNotNull.isNetworkConnected()) {
                            viewModel?.let { storyViewModel ->
                                storyViewModel.storyChannel.get()?.story?.let { story ->
                                    storyViewModel.updateStateClip(!story.isClipped)
                                }
                            }
                        } else {
                            btnClip.isSelected = !btnClip.isSelected
                        }
                    }
                },
                {
                    // Sends clipStory when the story's isClipped is true and unClipStory
                    // otherwise, so it sends whatever state the story holds when this runs. The
                    // error observers in onObserverListener undo that state when the request
                    // fails.
                    context?.let { contextNotNull ->
                        if (contextNotNull.isNetworkConnected()) {
                            viewModel?.storyChannel?.get()?.let { channel ->
                                channel.story?.let {
                                    when (it.isClipped) {
                                        true -> {
                                            channelViewModel.clipStory(it.viewId)
                                        }
                                        else -> {
                                            channelViewModel.unClipStory(it.viewId)
                                        }
                                    }
                                }
                                viewModel?.sendTapClippedBtnLog(channel)
                            }
                        }
                    }
                })

            btnComment.setOnClickListener {
                triggerVibration(it)

                // Commenting is blocked once the view model reports finished.
                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }

                // replyComment is cleared before the section gate, so even a blocked attempt drops
                // an earlier reply target.
                viewModel?.apply {
                    replyComment.set(null)
                }
                handleCommentSection(binding, this@StoryDetailFragment, layoutSendComment)
            }

            btnShare.setOnClickListener {
                triggerVibration(it)

                // Sharing is blocked after finish.
                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }
                storyClick =
                    FirebaseUtil.TAP_STORY_DETAIL + FirebaseUtil.TAP_STORY_DETAIL_SHARE_BTN
                showShareDialog(this@StoryDetailFragment, binding, it)
            }

            tvComment.setViewClickCallback {
                triggerVibration(it)

                viewModel?.apply {
                    replyComment.set(null)
                }
                handleCommentSection(binding, this@StoryDetailFragment, layoutSendComment)
            }
            // Checks in order: finished screen, signed-in Firebase user, share preference, then
            // comment text. Each failing check ends the tap before anything is sent.
            btnSendComment.setOnClickListener {
                triggerVibration(it)

                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }
                // No Firebase user signed in: the sign-in screen opens instead of sending.
                if (FirebaseAuth.getInstance().currentUser == null) {
                    startActivity(Intent(requireContext(), AuthenticationActivity::class.java))
                    return@setOnClickListener
                }

                // Stops the counter runnable before the send is attempted.
                handler.removeCallbacks(updateCounterRunnable)

                // Set from code, so isPressed is false in onTwitterCheckedChange and the stored
                // preference is not rewritten.
                if (!userPreference.getStatusShareOnTwitter()) {
                    binding.cbAcceptShareOnTwitter.isChecked = false
                }

                // An empty tvComment gets a prompt dialog. Any other text, including only spaces,
                // goes to ShareCommentAction.
                val comment = binding.tvComment.text.toString()
                if (comment.isNotEmpty()) {
                    ShareCommentAction(binding, this@StoryDetailFragment).invoke()
                } else {
                    context?.showDialogConfirm(getString(R.string.please_input_comment))
                }
            }
            toolbar.btnLeft.setOnClickListener {
                triggerVibration(it)
                onBackClick(this@StoryDetailFragment, it)
            }
            toolbar.title.text = getString(R.string.title_story_detail)
            toolbar.btnRight.setOnClickListener {
                triggerVibration(it)
                // The menu opens the story options (report).
                soundModel.playEffect(SoundModel.Effect.SELECT_MENU)
                showStoryOptions(this@StoryDetailFragment, it)
            }

            layoutSendComment.setOnClickListener {
                handleCommentSection(binding, this@StoryDetailFragment, it)
            }

            // Both premium buttons do nothing without a channel, then pass their own tap place to
            // moveToPremiumDetail.
            btnAttendPremium.setOnClickListener {
                triggerVibration(it)

                binding.viewModel?.storyChannel?.get()?.let { channel ->
                    moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_TOP)
                }
            }

            btnCommentAttendPremium.setOnClickListener {
                triggerVibration(it)

                binding.viewModel?.storyChannel?.get()?.let { channel ->
                    moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_COMMENT)
                }
            }

            // Both follow buttons share one setup. The plain tap goes to onClickBtnFollow for
            // sound, visuals and logs, and the double-tap and count callbacks come from
            // UpdateFollowStateAction and ToggleChannelFollowAction.
            btnFollow.setTextClickListener(
                clickListener = {
                    onClickBtnFollow()
                },
                doubleClick = UpdateFollowStateAction(binding),
                countClick = ToggleChannelFollowAction(binding, this@StoryDetailFragment)
            )

            btnFollowSmall.setTextClickListener(
                clickListener = {
                    onClickBtnFollow()
                },
                doubleClick = UpdateFollowStateAction(binding),
                countClick = ToggleChannelFollowAction(binding, this@StoryDetailFragment)
            )

            refreshLayout.colorSchemeColors()
            // A pull to refresh reloads everything through reloadView. That method stops the
            // spinner itself when offline, and the isLoading and storyDetail observers stop it
            // otherwise.
            binding.refreshLayout.setOnRefreshListener {
                reloadViewCallback(this@StoryDetailFragment)
            }

            layoutCommercialTransactionAct.setViewClickCallback {
                onCommercialActClickImpl(binding, this@StoryDetailFragment, it)
            }
        }
        // Skipped when the view is rebuilt from the back stack, so the view model's data is kept
        // and not fetched again.
        if (isFromBackStack.value == false) {
            checkDataArgument()
            requestLoadData()
        }
        // Applied on every view creation, because chapterAdapter is rebuilt in each onViewReady.
        searchKeyword?.let {
            chapterAdapter.searchKeyword = it
            viewModel.searchKeyword.set(it)
        }
        changeStatusIcon()
        // The listener is attached after the other views are set up. Changes made from code reach
        // it too, and onTwitterCheckedChange tells them apart with isPressed.
        with(binding.cbAcceptShareOnTwitter) {
            setOnCheckedChangeListener { button, isChecked ->
                onTwitterCheckedChange(this@StoryDetailFragment, button, isChecked)
            }
        }
        binding.btnBuy.setViewClickCallback {
            onClickBuy()
        }
    }

    /**
     * Starts the coin purchase flow for the current channel. With no channel, it does nothing.
     */
    private fun onClickBuy() {
        viewModel.storyChannel.get()?.let { channel ->
            launch { storyDetailCoinPurchase(channel, this@StoryDetailFragment) }
        }
    }

    /**
     * Logs TAP_PERSONALITY with the channel type (PGC for series, PUGC otherwise) and the tap
     * place, then sends Adjust's channel impression log.
     */
    private fun logTapPersonality(channel: Channel, placeTap: FirebaseUtil.TapPlace) {
        val channelType = if (channel.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC
        val params = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to placeTap.value,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to channelType.value,
        )
        // Only series channels get the story status and time fields added to the bundle. Other
        // channels send the bundle unchanged.
        val paramResult = if (channel.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                params,
                channel.story?.isPlayable == true,
                channel.stayTicketValid,
                channel.story?.playableExpired,
                channel.story?.isStay
            )
        } else {
            params
        }

        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PERSONALITY.value, paramResult)
        AdjustUtil.sendChannelImpLog(userPreference, channel, AdjustUtil.ScreenName.STORY_DETAIL.value)
    }


    private fun registerStoriesActionBroadcast() {
        // Registers only once per view. A second call while a receiver is held is ignored, so
        // each broadcast is handled once.
        if (context != null && storyBroadCastReceiver == null) {
            // Each callback acts only when the broadcast's id matches the story or channel on
            // screen. Broadcasts about other stories are dropped.
            context?.let {
                storyBroadCastReceiver =
                        StoryBroadCastReceiver.registerStoryBroadCast(it, object : StoryBroadCastReceiver.StoryActionListener {
                            override fun onLiked(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateLikeStory(true)
                            }

                            override fun onUnLiked(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateLikeStory(false)
                            }

                            override fun onUpdateHistory() {}
                            override fun onClipped(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateStateClip(true)
                            }

                            override fun onUnClipped(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateStateClip(false)
                            }

                            // A follow change replaces storyChannel with the copy that setFollow
                            // returns. The follow area shows only after an unfollow.
                            override fun onUnFollowed(channelId: String) {
                                if (viewModel.storyChannel.get()?.viewId == channelId) {
                                    viewModel.storyChannel.get()?.setFollow(false)?.let { channel ->
                                        viewModel.storyChannel.set(channel)
                                        viewModel.isNeedShowFollowArea.set(true)
                                    }
                                }
                            }

                            override fun onFollowed(channelId: String) {
                                if (viewModel.storyChannel.get()?.viewId == channelId) {
                                    viewModel.storyChannel.get()?.setFollow(true)?.let { channel ->
                                        viewModel.storyChannel.set(channel)
                                        viewModel.isNeedShowFollowArea.set(false)
                                    }
                                }
                            }
                        })
            }
        }
    }

    /**
     * Changes only the button visuals and sends the logs; it does not change the follow state in
     * the view model. TRUE_FALSE is 0 when the tap unfollows and 1 when it follows. The Adjust log
     * gets !isFollowing, which is the state after the tap.
     */
    private fun onClickBtnFollow() {
        viewModel.storyChannel.get()?.let { channel ->
            val param = bundleOf(
                    ParamKey.UUID.value to viewModel.userPreference.deviceUUID,
                    ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
                    ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
                    )
            if (channel.isFollowing) {
                soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
                binding.btnFollow.setFollowStatus(false)
                binding.btnFollowSmall.setFollowStatus(false)
                param.putInt(ParamKey.TRUE_FALSE.value, 0)
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, param)
            } else {
                soundModel.playEffect(SoundModel.Effect.FOLLOW)
                binding.btnFollow.setFollowStatus(true)
                binding.btnFollowSmall.setFollowStatus(true)
                param.putInt(ParamKey.TRUE_FALSE.value, 1)
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, param)
            }
            AdjustUtil.sendFollowLog(viewModel.userPreference, channel, AdjustUtil.ScreenName.STORY_DETAIL.value, !channel.isFollowing)
        }
    }

    /**
     * Stops the counter and opens the report screen for the current channel. Without a channel, it
     * does nothing.
     */
    internal fun moveToReportStory() {
        (this.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            ReportActivity.startActivity(requireContext(), channel)
        }
    }

    /**
     * Replaces the content with the reply screen. The reply screen's callback updates the comment
     * count from the old comment to the returned parent and refreshes that row in the adapter. The
     * tap is logged only when the channel has a story.
     */
    internal fun moveToReplyComment(item: Comment, position: Int, isSendingComment: Boolean = false) {
        (this.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            (activity as ChannelActivity).replaceFragmentReordered(
                    R.id.container_content,
                    ReplyCommentFragment.instance(
                            id = item.id,
                            doReply = isSendingComment) { commentParent ->
                        viewModel.updateCommentCount(
                            old = item,
                            new = commentParent

                        )
                        adapterCommentList.updateComment(commentParent)
                    }
            )
            channel.story?.let { story ->
                FirebaseUtil.sendEventLogTapCommentSection(FirebaseUtil.ScreenName.STORY_DETAIL, channel, story, FirebaseUtil.TapPlace.REPLY)
            }
        }
    }

    /**
     * Opens the back-number premium intro when the story has a non-empty backNumber, and the plain
     * intro otherwise. The join log records a continuous purchase when canResumeMembership is
     * true, and thisMonth falls back to "".
     */
    private fun moveToPremiumDetail(place: FirebaseUtil.TapPlace) {
        (this.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            val backNumber = viewModel.storyDetail.value?.backNumber
            val fragment = if (backNumber.isNullOrEmpty()) IntroducePremiumFragment.getInstance(channel, this)
                else IntroducePremiumFragment.getInstanceForBackNumber(channel, backNumber, this)
            (activity as ChannelActivity).replaceFragmentReordered(R.id.container_content, fragment)
            FirebaseUtil.sendEventLogTapJoinPl(
                    FirebaseUtil.ScreenName.STORY_DETAIL,
                    channel,
                    if (channelViewModel.canResumeMembership.get() == true) FirebaseUtil.PurchaseType.CONTINUOUS_PURCHASE else FirebaseUtil.PurchaseType.NEW_PURCHASE,
                    channelViewModel.thisMonth.get() ?: "",
                    place
            )
        }
    }

    /**
     * status becomes the second argument of getCommentByStoryId. The comment-removal result calls
     * this with false, and the other callers use the default true. A blank story viewId is
     * skipped.
     */
    private fun reloadComment(status: Boolean = true) {
        (this.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            channel.story?.let { story ->
                if (story.viewId.isNotBlank()) {
                    viewModel.getCommentByStoryId(story.viewId, status)
                }
            }
        }
    }

    /**
     * Loads comments and recommendations for the story in storyChannel. When offline, it leaves
     * the screen through back navigation. Without a channel or story, it does nothing.
     */
    private fun requestLoadData() {
        viewModel.storyChannel.get()?.let { channel ->
            channel.story?.let { story ->
                context?.let { context ->
                    context.handleFunctionWhenNeedNetwork(
                        onNetworkUnavailable = {
                            activity?.onBackPressed()
                        },
                        function = {
                            viewModel.getCommentByStoryId(story.viewId, true)
                            viewModel.getRecommendStoryChannels(story.viewId)
                        }
                    )
                }
            }
        }
    }

    /**
     * Fetches detail, comments, recommendations and free-ticket info again, after the
     * pull-to-refresh sound. When offline, it only stops the refresh spinner. Without a channel or
     * story, it does nothing.
     */
    private fun reloadView() {
        viewModel.storyChannel.get()?.let { channel ->
            channel.story?.let { story ->
                context?.let { context ->
                    context.handleFunctionWhenNeedNetwork(
                            onNetworkUnavailable = {
                                binding.refreshLayout.isRefreshing = false
                            },
                            function = {
                                soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                                viewModel.getDataForStoryDetail(channel.viewId, story.viewId)
                                viewModel.getCommentByStoryId(story.viewId, isRefresh = true)
                                viewModel.getRecommendStoryChannels(story.viewId)
                                setStayFreeTicketInfo()
                            }
                    )
                }
            }
        }
    }

    /**
     * Marks the tap as a button click on the adapter before playing the chapter at its current
     * playingPosition.
     */
    internal fun playChapters() {
        chapterAdapter.setBtnClick(true)
        chapterAdapter.playChapter(chapterAdapter.playingPosition)

    }

    override fun getLayoutId(): Int = R.layout.fragment_story_detail

    /**
     * Hides ChannelActivity's free-ticket footer when there is no channel or the channel is not a
     * stay free ticket one. Otherwise it fetches the ticket info and binds it. Example: 2 tickets
     * out of 3 gives a true has-ticket flag and the count string formatted with 2 and 3; missing
     * info gives 0 and 0 and an empty message.
     */
    private fun setStayFreeTicketInfo() {
        launch {
            val channel = this@StoryDetailFragment.channel
            if (channel == null || channel.isStayFreeTicket.not()) {
                if (activity is ChannelActivity) {
                    (activity as ChannelActivity).binding.viewStayFreeTicketFooter.visibility = View.GONE
                }
                return@launch
            }
            val stayFreeTicket = viewModel.getStayFreeTicketInfo()
            if (activity is ChannelActivity) {
                (activity as ChannelActivity).binding.viewStayFreeTicketFooter.apply {
                    // ViewMiniPlayerの可視状態をチェックして、MiniPlayerが表示されているかを確認
                    val isMiniPlayerVisible = (activity as ChannelActivity).binding.viewMiniPlayer.visibility == View.VISIBLE

                    setDataForBinding(
                        isMiniPlayerVisible,
                        (stayFreeTicket?.ticketCount ?: 0) > 0,
                        getString(R.string.stay_free_ticket_footer_ticket_count, stayFreeTicket?.ticketCount ?: 0, stayFreeTicket?.maxTicketCount ?: 0),
                        stayFreeTicket?.stayFreeTicketMessage ?: ""
                    )
                }

                (activity as ChannelActivity).binding.viewStayFreeTicketFooter.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Returns true only while the preference reads false, and records the showing before
     * returning, so the recommendation dialog is shown once.
     */
    private fun showDialogShareFirstTime(): Boolean {
        if (!userPreference.getShowDialogFirstTime()) {
            userPreference.saveShowDialogFirstTime()
            return true
        }
        return false
    }

    /**
     * Generic server-error dialog, used when sending a comment fails. It does nothing while
     * detached.
     */
    private fun showError() {
        context?.let {
            val error = getString(R.string.error_connect_server)
            it.showDialogConfirm(error)
        }
    }

    /**
     * Makes the field focusable in touch mode before requestFocus, then asks for the soft keyboard
     * on it.
     */
    private fun showKeyboardComment() {
        binding.apply {
            edtComment.apply {
                isFocusableInTouchMode = true
                isCursorVisible = true
                isClickable = true
                requestFocus()
            }
            context?.let { context ->
                context.showKeyboard(edtComment)
            }
        }
    }

    /**
     * Shows the review prompt only when ChannelViewModel says one is due. Each showing logs the
     * count returned by addThenGetCountPromptRate, which increases that count first.
     */
    private fun showPromptDialogIfNeed() {
        if (channelViewModel.shouldPromptAppReview()) {
            PromptRateDialog.showDialog(childFragmentManager, this)
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.IMPS_REVIEW_REQUEST,
                channelViewModel.uuid,
                channelViewModel.addThenGetCountPromptRate()
            )
        }
    }

    /**
     * Shows the pay-story completion dialog only when the current story still reports
     * isNeedsPurchase true.
     */
    private fun showThanksMessage() {
        channel?.let { channel ->
            channel.story?.let { story ->
                if (channel.story != null && channel.story?.isNeedsPurchase() == true) {
                    PayStoryPurchaseCompletionDialog.showDialog(
                        childFragmentManager,
                        story.id,
                        channel,
                        null,
                        this
                    )
                }
            }
        }
    }

    /**
     * Unregisters only while a receiver is held and a context exists. Without a context, the
     * reference is kept.
     */
    private fun unRegisterStoriesActionBroadcast() {
        if (storyBroadCastReceiver != null) {
            context?.let { ctx ->
                StoryBroadCastReceiver.unRegisterStoryBroadCast(ctx, storyBroadCastReceiver!!)
                storyBroadCastReceiver = null
            }
        }
    }

    /**
     * Raises the current chapter's maxPlayTime to the service's duration when the duration is
     * larger, and never lowers it. Example: 30000 with a duration of 45000 becomes 45000. The
     * progress circle is refreshed in every case, even when the stories differ.
     */
    private fun updateStoryMaxPlayTime() {
        if (channel?.story?.viewId == voiceAudioService.currentStory?.viewId) {
            channel?.story?.chapters?.firstOrNull { it.id == voiceAudioService.currentItem?.id }?.apply {
                val playLog = this.playLog
                if (playLog != null && voiceAudioService.currentItem != null) {
                    channel?.story?.chapters?.firstOrNull { it.id == voiceAudioService.currentItem?.id }
                        ?.apply {
                            if (playLog.maxPlayTime < voiceAudioService.duration.value!!) {
                                this.playLog?.maxPlayTime = voiceAudioService.duration.value!!
                            }
                        }

                }
            }
        }
        binding.progressCircular.updateProgress(
            viewModel.storyChannel.get()?.story
        )
    }

    /**
     * Link errors are ignored on this screen.
     */
    override fun onLinkError() {

    }

    /**
     * Asks for confirmation first. Only the positive button runs RemoveCommentAction, and only
     * through the network helper.
     */
    override fun onDelete(item: Comment) {
        context?.let {
            DialogUtils.showDialog(
                it,
                getString(R.string.title_dialog_delete),
                getString(R.string.message_confirm_deleted_comment),
                getString(R.string.text_delete),
                getString(R.string.text_cancel),
                {
                    context?.let { ctx ->
                        ctx.handleFunctionWhenNeedNetwork {
                            RemoveCommentAction(this, item)()
                        }
                    }
                }
            )
        }
    }

    /**
     * The confirmation message is formatted with the commenter's name twice. Only the positive
     * button runs BlockUserAction through the network helper.
     */
    override fun onBlock(item: Comment) {
        context?.let {
            DialogUtils.showDialog(
                it,
                getString(R.string.title_dialog_block),
                String.format(
                    getString(R.string.message_confirm_block_comment),
                    item.userName,
                    item.userName
                ),
                getString(R.string.text_block),
                getString(R.string.text_cancel),
                {
                    context?.let { ctx ->
                        ctx.handleFunctionWhenNeedNetwork {
                            BlockUserAction(this, item)()
                        }
                    }
                }
            )
        }
    }

    /**
     * Percent-encodes text as UTF-8. Java requires every platform to support UTF-8, so the catch
     * branch exists only to satisfy the checked exception.
     */
    private fun urlEncode(text: String): String {
        var encodedText = text
        try {
            encodedText = URLEncoder.encode(text, "UTF-8")
        } catch (ex: UnsupportedEncodingException) {
            throw RuntimeException("URLEncoder.encode() failed for $text")
        }

        return encodedText
    }

    /**
     * Removes the counter runnable once more; removeCallbacks does nothing when none is queued.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(updateCounterRunnable)
    }

    /**
     * Stops the counter and detaches the three adapters, which are fragment-level fields. It then
     * ends all Rx subscriptions and posts isFromBackStack true so that the next view skips
     * reloading. The trial flag is reset before the base teardown, and the broadcast receiver is
     * unregistered last.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(updateCounterRunnable)
        binding.apply {
            rvComment.adapter = null
            rvChapter.adapter = null
            layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story)!!.adapter =
                null
        }
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
        isFromBackStack.postValue(true)
        viewModel.resetIsTrialStoryBeforePurchased()
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
    }

    /**
     * After a pay-story purchase completes, the whole screen is reloaded.
     */
    override fun onCompletePurchasePayStory() {
        reloadView()
    }

    /**
     * Connects all view model streams to the views. Several observers set their LiveData back to
     * null after handling a value, so the same event is not handled twice.
     */
    override fun onObserverListener() {
        // Send is enabled only for text that is non-blank after trimming and at most 250
        // characters. Example: "   " is disabled, and 251 characters shows a red "251/250", a red
        // border and a disabled button. The counter shows whenever the raw text is non-empty,
        // spaces included.
        observeNonNull(viewModel.editingComment, this) {
            binding.btnSendComment.isEnabled = it.trim().isNotEmpty() && it.length <= 250
            binding.btnSendComment.alpha =
                if (it.trim().isNotEmpty() && it.length <= 250) 1f else 0.5f
            if (it.length > 250) {
                binding.tvCountLength.setText(
                    HtmlCompat.fromHtml(
                        "<font color='red'>${it.length}/250</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    ),
                    TextView.BufferType.SPANNABLE,
                )
                binding.edtComment.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_rounder_stroke_light_red,
                    null,
                )
            } else {
                binding.tvCountLength.text = "${it.length}/250"
                binding.edtComment.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_rounder_stroke_light_gray,
                    null,
                )
            }
            if (it.isNotEmpty()) {
                binding.tvCountLength.setVisible()
            } else {
                binding.tvCountLength.setGone()
            }
        }
        // pair holds the comments and the has-more-page flag. When the screen was opened from a
        // comment notification or with IS_SEND_COMMENT, a 200 ms delay comes before scrolling. The
        // send-comment case then sets the COMMENT argument as the reply target and opens the
        // keyboard. Both opening flags are cleared afterwards, and a pending review prompt is
        // shown in either branch.
        observeNonNull(viewModel.commentsOfStoryLiveData, this) { pair ->
            val hasMorePage = pair.second
            adapterCommentList.updateAllComment(pair.first, hasMorePage)
            if (notificationTypeOpen?.value == NotificationType.Comment.value || isSendCommentOpen == true) {
                // Wait for the comment list to be laid out before scrolling to it
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.appbar.setExpanded(false, true)
                    binding.scrollView.smoothScrollToY(binding.tvTitleComment.y.toInt())
                    notificationTypeOpen = null
                    if (isSendCommentOpen == true) {
                        (arguments?.getSerializable("COMMENT") as Comment?)?.let {
                            viewModel.replyComment.set(it)
                        }
                        showKeyboardComment()
                    }
                    isSendCommentOpen = null
                    if (afterSendComment) {
                        afterSendComment = false
                        showPromptDialogIfNeed()
                    }
                }, 200)
            } else if (afterSendComment) {
                afterSendComment = false
                showPromptDialogIfNeed()
            }
        }
        // Mirrors loading into ChannelViewModel and stops the refresh spinner once loading ends.
        observeNonNull(viewModel.isLoading, this) {
            channelViewModel.isLoading.set(it)
            if (!it) binding.refreshLayout.isRefreshing = false
        }
        // On an error, it shows the server error, resets the value and returns without reloading.
        // Every other type first reloads comments; a successful send on an approval-required
        // channel then shows the approval notice, and a successful block shows its own message.
        observeNonNull(viewModel.messageSendRequestComment, this) { type ->
            if (type == MessageType.MESSAGE_RESPONSE_ERROR) {
                showError()
                viewModel.messageSendRequestComment.value = null
                return@observeNonNull
            }
            reloadComment()
            when (type) {
                MessageType.MESSAGE_SEND_COMMENT_SUCCESS -> {
                    (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let {
                        if (it.isCommentApproval) {
                            context?.showDialogConfirm(
                                getString(R.string.message_comment_need_approval),
                            )
                        }
                    }
                }
                MessageType.MESSAGE_BLOCK_SUCCESS -> {
                    context?.showDialogConfirm(
                        getString(R.string.message_block_success),
                    )
                }
                else -> {
                }
            }
            viewModel.messageSendRequestComment.value = null
        }
        // Each story emission updates the channel held in storyChannel in place and rebinds the
        // chapters, comments, footer, logs, support section and like button. A null story only
        // stops the refresh spinner.
        viewModel.storyDetail.observe(this) { story ->
            if (story != null) {
                // A trial-listening story sets the flag that the coin-consumption observer checks
                // later.
                if (story.isTrialListening) {
                    viewModel.setIsTrialStoryBeforePurchased()
                }
                binding.tvPrice.text = formatCurrency(story.price.coinPrice)
                binding.refreshLayout.isRefreshing = false
                viewModel.storyChannel.get()?.let { channel ->
                    channel.story = story
                    chapterAdapter.setChannel(channel)
                    story.chapters?.let {
                        chapterAdapter.setStoryStatus(story)
                        chapterAdapter.addAll(it, true)
                    }
                    updateStoryMaxPlayTime()
                    adapterCommentList.setStory(story)
                    viewModel.isNeedShowFollowArea.set(!channel.isFollowing)
                    (activity as? ChannelActivity)?.run {
                        // The stay-free footer shows only for stay free ticket channels. Otherwise
                        // the content gets a 60dp bottom margin while the mini player is visible
                        // and 0dp when it is not.
                        if (channel.isStayFreeTicket) {
                            binding.viewStayFreeTicketFooter.setVisible()
                        } else {
                            binding.viewStayFreeTicketFooter.setGone()
                            if (binding.viewMiniPlayer.isVisible) {
                                binding.containerContent.setMarginBottom(R.dimen._60dp)
                            } else {
                                binding.containerContent.setMarginBottom(R.dimen._0dp)
                            }
                        }
                    }

                    val data = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                        FirebaseUtil.ParamKey.STORY_ID.value to story.id,
                        FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
                    )

                    // For a series story, ContinuousPlayData is cleared and refilled with just
                    // this channel before the status fields are added to the impression log.
                    val dataImpsWithEachType = if (channel.isSeries) {
                        ContinuousPlayData.clearStoriesChannels()
                        source?.let { ContinuousPlayData.setChannels(it, listOf(channel)) }
                        ContinuousPlayData.addStoriesList(
                            listOf(
                                ItemChannelStoryAdapter(
                                    channel,
                                    StoryChannelAdapter.ItemType.TYPE_ITEM,
                                    itemType,
                                ),
                            ),
                        )
                        FirebaseUtil.setPgcStoryStatusAndTime(
                            data,
                            channel.story?.isPlayable == true,
                            channel.stayTicketValid,
                            channel.story?.playableExpired,
                            channel.story?.isStay,
                        )
                    } else {
                        data
                    }
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.IMPS_STORY_DETAIL.value, dataImpsWithEachType)
                    // The extra zero-yen-plus impression is sent only while the footer is visible.
                    if ((activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.isVisible == true) {
                        FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(channel, "story_detail")
                    }
                }
                // Binds the support section views to the current channel. Give-support runs the
                // tip action for this story, and how-to opens the support article.
                setSupportSection(
                    views = listOf(
                        binding.layoutSupportSection.root,
                        binding.layoutSupportSection.layoutSupportMessage,
                        binding.layoutSupportSection.ivAvatar,
                        binding.layoutSupportSection.tvMessage,
                        binding.layoutSupportSection.btnGiveSupport,
                        binding.layoutSupportSection.tvRepletionDescription,
                    ),
                    channel = this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?,
                    onClickSupport = StoryDetailTipSupportAction(this, story),
                    onClickHowTo = OpenSupportArticleAction(this),
                )
                // The like button is rebound on each story emission, so its callbacks always refer
                // to the latest story.
                binding.btnLike.setTextClickListener(
                    clickListener = LikeTapLogAction(story, this),
                    doubleClick = ToggleLikeSelectedAction(this),
                    countClick = UpdateLikeStoryAction(this),
                )
                // The compose description is built only when the story has a description or
                // hashtags.
                if (!story.description.isNullOrEmpty() || story.hasHashTags()) initComposeView()
                setStayFreeTicketInfo()
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        }

        // An empty list hides the section. Otherwise the stories are added and logged in segments
        // from separateEachParameter, with 1-based SEGMENT_INDEX values and one shared timestamp
        // as SEGMENT_UID. Example: three segments log indexes 1, 2 and 3 with the same UID.
        viewModel.recommendStoryChannels.observe(this) {
            if (it.isEmpty()) {
                binding.layoutRecommendStory.root.visibility = View.GONE
            } else {
                binding.layoutRecommendStory.root.visibility = View.VISIBLE
                storyRecommendAdapter.addAllData(it)
                val timeStamp = System.currentTimeMillis()
                val storyIds = it.map { channel -> channel.story?.id.toString() }
                val separateParameters = FirebaseUtil.separateEachParameter(storyIds)
                separateParameters.forEachIndexed { i, list ->
                    val bundle = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                        FirebaseUtil.ParamKey.STORY_LIST.value to list.joinToString(),
                        FirebaseUtil.ParamKey.CATEGORY_ID.value to FirebaseUtil.CategoryId.Recommend.value,
                        FirebaseUtil.ParamKey.SEGMENT_INDEX.value to i + 1,
                        FirebaseUtil.ParamKey.SEGMENT_UID.value to timeStamp,
                    )
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.IMPS_STORY_SECTION.value, bundle)
                }
            }
        }
        // A failed comment like or unlike makes the adapter refresh that comment. The error is
        // then set back to null.
        observeNonNull(viewModel.commentLikeError, this) { data ->
            adapterCommentList.notifyChanged(data)
            viewModel.commentLikeError.postValue(null)
        }

        observeNonNull(viewModel.commentUnLikeError, this) { data ->
            adapterCommentList.notifyChanged(data)
            viewModel.commentUnLikeError.postValue(null)
        }

        // A true value shows the completion dialog at most once per 1000 ms. Example: two values
        // 400 ms apart show one dialog. The reset runs after every true value, dialog or not. For
        // a trial story bought just now, ContinuousPlayData and the chapter adapter switch to this
        // channel first.
        observeNonNull(viewModel.isCoinConsumeReloaded, this) {
            if (it) {
                val now = System.currentTimeMillis()
                // Show the completion dialog at most once per second
                if (now - impsLogLastSendTime >= 1000L) {
                    (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                        if (viewModel.isTrialStoryBeforePurchased.value == true) {
                            ContinuousPlayData.clearStoriesChannels()
                            source?.let {
                                ContinuousPlayData.setChannels(it, listOf(channel))
                            }
                            ContinuousPlayData.addStoriesList(
                                listOf(
                                    ItemChannelStoryAdapter(
                                        channel,
                                        StoryChannelAdapter.ItemType.TYPE_ITEM,
                                        itemType,
                                    ),
                                ),
                            )
                            chapterAdapter.overrideCurrentChannelWhenTrial(channel)
                        }
                        CoinConsumptionCompletedDialog.showDialog(
                            childFragmentManager,
                            channel,
                            SeriesPlayAction(channel, this),
                            ConsumeCoinNoOp,
                        )
                    }
                    impsLogLastSendTime = now
                }
                viewModel.resetIsCoinConsumeReloaded()
            }
        }

        // A clip or unclip success for this story, matched by viewId, updates the story's clip
        // state.
        observeNonNull(channelViewModel.storyClippedSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it.storyViewId) {
                viewModel.updateStateClip(true)
            }
        }

        // Marks the story unclipped in the recommendation list without notifying the adapter. The
        // null that the second observer posts is skipped here by the ?.let.
        channelViewModel.storyClippedErrorLiveData.observe(this) {
            it?.let { storyViewId ->
                storyRecommendAdapter.updateClip(storyViewId, clipped = false, notify = false)
            }
        }

        observeNonNull(channelViewModel.storyUnClippedSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it.storyViewId) {
                viewModel.updateStateClip(false)
            }
        }

        // A follow or unfollow success for this channel updates the follow state.
        observeNonNull(channelViewModel.channelFollowSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.viewId == it) {
                viewModel.updateFollowState(true)
            }
        }

        observeNonNull(channelViewModel.channelUnFollowSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.viewId == it) {
                viewModel.updateFollowState(false)
            }
        }

        // Like results from other screens update this story only when the viewId matches.
        observeNonNull(channelViewModel.storyLikeSuccessLiveData, this) { viewId ->
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let {
                if (viewId == it.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
        }

        observeNonNull(channelViewModel.storyUnLikeSuccessLiveData, this) { viewId ->
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let {
                if (viewId == it.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
        }

        // While the keyboard shows, the mini player is hidden, the refresh layout stops
        // intercepting touches and the comment field keeps focus. On hide, an empty draft clears
        // the reply target and the stored unsent comment, and a non-empty draft is saved.
        channelViewModel.isKeyboardVisible.observe(this) {
            (activity as? ChannelActivity)?.visibleMiniPlayer(!it)
            if (it) {
                viewModel.isShowingKeyboard.set(true)
                binding.refreshLayout.disableInterceptTouchEvent(true)
                binding.edtComment.apply {
                    isFocusableInTouchMode = true
                    isCursorVisible = true
                    requestFocus()
                }
            } else {
                binding.refreshLayout.disableInterceptTouchEvent(false)
                binding.edtComment.isCursorVisible = false
                binding.edtComment.clearFocus()
                if (viewModel.editingComment.value.isNullOrEmpty()) {
                    viewModel.replyComment.set(null)
                    viewModel.clearUnsentComment()
                } else {
                    viewModel.saveUnsentComment()
                }
                viewModel.isShowingKeyboard.set(false)
            }
        }

        // When a clip request fails, the story is set back to unclipped. Unclip failures below are
        // handled the same way and set it back to clipped. Both errors are then set to null.
        observeNonNull(channelViewModel.storyClippedErrorLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it) {
                viewModel.updateStateClip(false)
            }
            channelViewModel.storyClippedErrorLiveData.postValue(null)
        }

        observeNonNull(channelViewModel.storyUnClippedErrorLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it) {
                viewModel.updateStateClip(true)
            }
            channelViewModel.storyUnClippedErrorLiveData.postValue(null)
        }

        // A failed like or unlike puts the story's like state back to what it was before the tap.
        observeNonNull(channelViewModel.storyLikeErrorLiveData, this) {
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
            channelViewModel.storyLikeErrorLiveData.postValue(null)
        }

        observeNonNull(channelViewModel.storyUnLikeErrorLiveData, this) {
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
            channelViewModel.storyUnLikeErrorLiveData.postValue(null)
        }

        // A failed follow or unfollow puts the follow state back to what it was before the tap.
        observeNonNull(channelViewModel.channelFollowErrorLiveData, this) {
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(false)
                }
            }
            channelViewModel.channelFollowErrorLiveData.postValue(null)
        }

        observeNonNull(channelViewModel.channelUnFollowErrorLiveData, this) {
            (this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(true)
                }
            }
            channelViewModel.channelUnFollowErrorLiveData.postValue(null)
        }

        // Only status 403 shows the ticket-spend error dialog, which cannot be cancelled. Every
        // value is set back to null afterwards.
        observeNonNull(viewModel.zeroYenPlusSpendStatusCode, this) { statusCode ->
            if (statusCode != null && statusCode == 403) {
                DialogUtils.showDialog(
                    requireContext(),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
                    onPositive = ObserverNoOpFirst,
                    onNegative = ObserverNoOpSecond,
                    cancelable = false,
                    cancelOnTouchOutside = false,
                )
            }
            viewModel.zeroYenPlusSpendStatusCode.postValue(null)
        }
    }

    /**
     * Stops the counter and opens the comment report screen in the content container with an
     * animation.
     */
    override fun onReport(item: Comment) {
        handler.removeCallbacks(updateCounterRunnable)
        replaceFragmentInFragment(
            viewId = R.id.container_content,
            fragment = ReportCommentFragment.getInstance(item),
            withAnimation = true
        )
    }


    /**
     * When returning from a coin purchase made for this story (the product name equals the story
     * name), the coins are spent only if the balance covers the stored price. Example: price 300
     * and balance 250 spends nothing. The flag is reset and reloadView is skipped. If there is no
     * channel or story id, it returns before the reset. Any other resume resets the flag and
     * reloads.
     */
    override fun onResume() {
        super.onResume()

        if (this.viewModel.isResumeFromPurchasedShortageCoin.value?.first == true) {
            val paystoryProductName = this.viewModel.isResumeFromPurchasedShortageCoin.value?.second?.paystoryProduct?.name
            val storyDetailKeyword = this.viewModel.storyDetail.value?.name

            if (paystoryProductName == storyDetailKeyword) {
                val channel = this.viewModel.storyChannel.get() as Channel? ?: return
                val storyId = channel.story?.id ?: return

                launch {
                    // 現在のコイン残高取得
                    val coinBalance = this@StoryDetailFragment.viewModel.getCoinBalance()

                    // 購入直後のresumeで保持されている価格
                    val afterPurchaseCoinPrice = this@StoryDetailFragment.viewModel.isResumeFromPurchasedShortageCoin.value?.second?.paystoryProduct?.price

                    // コインの消費処理
                    afterPurchaseCoinPrice?.let {
                        if (coinBalance >= it) {
                            consumeCoinForStory(channel, storyId, it)
                        }
                    }

                    // フラグをリセット
                    this@StoryDetailFragment.viewModel.isResumeFromPurchasedShortageCoin.postValue(false to null)
                }
                return
            }
        }

        this.viewModel.isResumeFromPurchasedShortageCoin.postValue(false to null)
        reloadView()
    }

    /**
     * While a seek bar is dragged, the refresh layout stops intercepting touches. Both methods do
     * nothing while the keyboard shows, because the keyboard observer controls that setting then.
     */
    override fun onStartTrackingTouch() {
        if (viewModel.isShowingKeyboard.get() == true)
            return

        binding.refreshLayout.disableInterceptTouchEvent(true)
    }

    /** A short haptic tick for the comment, share and like buttons. */
    private fun triggerVibration(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    override fun onStopTrackingTouch() {
        if (viewModel.isShowingKeyboard.get() == true)
            return

        binding.refreshLayout.disableInterceptTouchEvent(false)
    }

    /**
     * Only when online: stops the counter, records CHEER, opens the store page and logs the tap.
     */
    override fun onTapCheer() {
        requireContext().handleFunctionWhenNeedNetwork {
            handler.removeCallbacks(updateCounterRunnable)
            channelViewModel.setSelectTypeRate(TypeRate.CHEER)

            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.player&reviewId=0")
                )
            )
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_CHEER,
                channelViewModel.uuid
            )
        }
    }

    /**
     * Pops the activity's back stack and reloads this screen's data.
     */
    override fun onTapClose() {
        activity?.supportFragmentManager?.popBackStack()
        reloadView()
    }

    /**
     * Opens the linked channel's detail screen. This and the profile and article handlers below do
     * nothing, and leave the counter running, when there is no activity.
     */
    override fun onTapLinkChannel(channelViewId: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openChannelDetail(this, channelId = channelViewId)
        }
    }

    /**
     * An empty live id is ignored. A non-empty id is parsed with toInt before LiveActivity starts.
     */
    override fun onTapLinkLive(liveId: String) {
        if (liveId.isNotEmpty()) {
            handler.removeCallbacks(updateCounterRunnable)
            activity?.apply {
                LiveActivity.startActivity(this, liveId.toInt())
            }
        }
    }

    /**
     * Stops the counter before handing the URL to the external browser.
     */
    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        handler.removeCallbacks(updateCounterRunnable)
        activity?.apply { openExternalBrowser(linkUrlBrowser) }
    }

    override fun onTapLinkOther(linkUrl: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            SettingActivity.openWebViewArticle(this, linkUrl)
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openProfilePage(this, userViewId)
        }
    }

    /**
     * The counter is stopped before the switch, even for host types that open nothing.
     */
    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        handler.removeCallbacks(updateCounterRunnable)
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.apply { openSnsFacebookProfile(snsProfileId) }
            }
            SnsHostType.TWITTER -> {
                activity?.apply { openSnsTwitterProfile(snsProfileId) }
            }
            SnsHostType.INSTAGRAM -> {
                activity?.apply { openSnsInstagramProfile(snsProfileId) }
            }
            SnsHostType.LINE -> {
                activity?.apply { openSnsLineProfile(snsProfileId) }
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        val channel = viewModel.storyChannel.get()
        // If the link's storyViewId equals the current story's viewId, no new detail screen is
        // opened.
        if (channel?.story?.viewId == storyViewId) return

        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openStoryDetail(
                this,
                null,
                null,
                channelViewId = channelViewId,
                storyViewId = storyViewId
            )
        }
    }

    /**
     * Only when online: records SEND_SURVEY and adds the survey web view on top of the content.
     * The web view is added, not replaced, on the back stack under its class's simple name.
     */
    override fun onTapSendSurvey() {
        requireContext().handleFunctionWhenNeedNetwork {
            handler.removeCallbacks(updateCounterRunnable)
            channelViewModel.setSelectTypeRate(TypeRate.SEND_SURVEY)

            val webViewFragment =
                WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL)
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.addToBackStack(webViewFragment.javaClass.simpleName)
            fragmentTransaction?.add(R.id.container_content, webViewFragment)?.commit()
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_SEND_OPINION,
                channelViewModel.uuid
            )
        }
    }

    /**
     * Records SKIP and logs it. Nothing is opened.
     */
    override fun onTapSkip() {
        channelViewModel.setSelectTypeRate(TypeRate.SKIP)
        FirebaseUtil.sendEventLogPromptRate(
            FirebaseUtil.EventName.TAP_REVIEW_NOT_ANSWER,
            channelViewModel.uuid
        )
    }

    /**
     * "0円+メニュー"ヘッダー説明ヘルプ"ボタン(？アイコン)クリックリスナー Implement .
     */
    override fun onTapStayFreeTicketHelpButton() {
        // Logs the help tap, then shows the explanation dialog in the activity's fragment manager.
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(this.viewModel.storyChannel.get() as Channel?, "story_detail")
        this.activity?.supportFragmentManager?.let {
            StayFreeTicketExplanationDialog.showDialog(channel = this.viewModel.storyChannel.get() as Channel?, supportFragmentManager = it)
        }
    }


    /**
     * Binds the view model to the layout, with this fragment as the binding's lifecycle owner.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Order matters here. The chapter listener and chapterAdapter must exist before initViews uses
     * them. The counter, subscriptions and broadcast receiver start after the views are built.
     * isFromBackStack is posted false last.
     */
    override fun onViewReady(view: View) {
        val screenName = FirebaseUtil.ScreenName.STORY_DETAIL

        val actionChapterListener = object : ActionChapterListener {
            override fun onChapterClick(
                chapter: Chapter,
                fromStayFree: Boolean
            ) {
                // Stay stories go through onChapterClick from a coroutine: a story that is not
                // playable opens the stay or free-ticket dialog, a playable one plays the chapter.
                // Other stories play the chapter's position in the current story's list, and do
                // nothing when the story or its chapters are null.
                if (viewModel.storyDetail.value?.isStay == true) {
                    val channel = this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?
                    val story = viewModel.storyDetail.value
                    launch {
                        onChapterClick(this@StoryDetailFragment, story, channel, view, chapter)
                    }
                } else {
                    viewModel.storyDetail.value?.chapters?.let { chapters ->
                        chapterAdapter.playChapter(chapters.indexOf(chapter))
                    }
                }
            }

            // Shows the attached image zoomed in the activity's fragment manager. The tap is
            // logged only when there is a channel.
            override fun onActionImageAttachClick(chapter: Chapter) {
                activity?.let {
                    ImageTouchZoomDialog.showDialog(
                        it.supportFragmentManager,
                        chapter.attachedImage
                    )
                    //send event
                    (viewModel.storyChannel.get() as Channel?)?.let { channel ->
                        FirebaseUtil.sendEventLogTapChapterContents(
                            userPreference.deviceUUID, channel,
                            chapter,
                            FirebaseUtil.ScreenName.STORY_DETAIL,
                            FirebaseUtil.ChapterContentsType.IMAGE,
                            chapter.attachedImage
                        )
                    }
                }
            }

            // Plays the click sound, then opens the article URL through the network helper. A
            // chapter without an article URL opens nothing.
            override fun onActionLinkUrlClick(chapter: Chapter) {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                context?.let {
                    it.handleFunctionWhenNeedNetwork {
                        chapter.article?.url?.let { url ->
                            this@StoryDetailFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }

            // With a channel, it logs TAP_MEDIA using −1 for each missing id, and adds a
            // chapter-contents log when the article has a URL. The URL then opens through the
            // network helper, even when there is no channel.
            override fun onActionArticleImageClick(chapter: Chapter) {
                val channel = this@StoryDetailFragment.viewModel.storyChannel.get() as Channel?
                if (channel != null) {
                    //send event firebase
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseUtil.ParamKey.UUID.value,
                        userPreference.deviceUUID
                    )
                    bundle.putInt(
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value,
                        channel.personality?.id ?: -1
                    )
                    bundle.putInt(FirebaseUtil.ParamKey.STORY_ID.value, channel.story?.id ?: -1)
                    bundle.putInt(FirebaseUtil.ParamKey.CHAPTER_ID.value, chapter.id)
                    bundle.putInt(
                        FirebaseUtil.ParamKey.MEDIA_ID.value,
                        chapter.article?.media?.id ?: -1
                    )
                    bundle.putInt(FirebaseUtil.ParamKey.ARTICLE_ID.value, chapter.article?.id ?: -1)
                    bundle.putInt(FirebaseUtil.ParamKey.VOICE_ID.value, chapter.voice?.id ?: -1)
                    FirebaseUtil.sendEventLog(
                        FirebaseUtil.EventName.TAP_MEDIA.value,
                        bundle
                    )

                    //send the chapter contents tap log when the article has a url
                    chapter.article?.url?.let { urlImage ->
                        FirebaseUtil.sendEventLogTapChapterContents(
                            userPreference.deviceUUID, channel,
                            chapter,
                            FirebaseUtil.ScreenName.STORY_DETAIL,
                            FirebaseUtil.ChapterContentsType.IMAGE_LINK,
                            urlImage
                        )
                    }
                }
                //check network
                context?.let {
                    it.handleFunctionWhenNeedNetwork {
                        chapter.article?.url?.let { url ->
                            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }
        }

        // Created anew on each view. It receives this screen's name, the chapter listener and the
        // fragment.
        chapterAdapter = ChapterAdapter(
            false,
            false,
            screenName,
            actionChapterListener,
            this
        )

        // A removed comment reloads only the comments, passing false. A comment update reloads the
        // whole screen.
        setFragmentResultListener("REQUEST_KEY_REMOVE_COMMENT") { _, _ ->
            reloadComment(false)
        }
        setFragmentResultListener("comment_update") { _, _ ->
            reloadView()
        }
        initViews()
        setStayFreeTicketInfo()
        handler.post(updateCounterRunnable)
        addSubscriptions()
        registerStoriesActionBroadcast()
        isFromBackStack.postValue(false)
    }
}
