/*
 * Hosts a stack of channel, story, profile, category, report and web screens in one fragment
 * container, with a mini player, a stay-free-ticket footer and rating and purchase dialogs around
 * it. Callers use the companion's open functions. These call the matching instance method directly
 * when the caller is already a ChannelActivity; otherwise they start a new one with an intent
 * whose OPEN_SCREEN extra onViewReady switches on to pick the first fragment. Intent extras are
 * read lazily into fields, so each is parsed on first use only. Most view-model events are turned
 * into broadcasts or dialogs and then reset so they act once. Playback and live-state changes from
 * the shared VoiceAudioService re-show the mini player, and onDestroy drops those listeners.
 */
package jp.jaldavel.app.player.ui.channel

import android.app.Activity
import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.observeKeyboardVisibility
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.ActivityChannelBinding
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.multiplepurchase.dialog.MultiplePurchaseCompleteDialog
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.SubCategory
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsFragment
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesFragment
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.PromptRateDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.main.library.adapter.FirstClippedDialog
import jp.jaldavel.app.player.ui.main.profile.ProfileFragment
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.ui.player.PlayingStoryFragment
import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelFragment
import jp.jaldavel.app.player.ui.playorder.PlayOrderFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.NotificationType
import jp.jaldavel.app.player.utils.OpenScreen
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.JaldavelUtil
import jp.jaldavel.app.player.utils.addKeyboardToggleListener
import jp.jaldavel.app.player.utils.initMiniPlayer
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.setMarginBottom
import jp.jaldavel.app.player.utils.setScreenFullStatusBarTransparent
import jp.jaldavel.app.player.utils.showCustomToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import rx.Subscription
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.Action

class ChannelActivity : BaseActivity<ActivityChannelBinding, ChannelViewModel>(), PromptRateListener,
    PlayingStoryPanelFragment.PlayingStoryPanelListener {

    /**
     * Set in onViewReady and used only to register or clear this activity as the application's
     * current activity.
     */
    private var application: PlayerApplication? = null
    /**
     * Channel passed under "CHANNEL". On API 33 and up the typed overload is used, below it a safe
     * cast, so a missing or wrong-typed extra gives null on both paths. It is also read to pick
     * the alternative mini-player margin when isStayFreeTicket is true.
     */
    internal val channel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("CHANNEL", Channel::class.java)
        } else {
            intent?.getSerializableExtra("CHANNEL") as? Channel
        }
    }

    /**
     * Filled only by the two series openers in the companion, and read only for
     * OpenScreen.SERIES_STORY.
     */
    private val channelIncludeSeriesStory by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("CHANNEL_WITH_SERIES_STORY", Channel::class.java)
        } else {
            intent?.getSerializableExtra("CHANNEL_WITH_SERIES_STORY") as? Channel
        }
    }

    /**
     * Boolean? rather than Boolean: it is null only when there is no intent, which is why it is
     * compared with == true.
     */
    private val isSeries by lazy {
        intent?.getBooleanExtra("IS_SERIES", false)
    }

    /**
     * Unlike the other extras this uses a non-null cast. It is read only in the REPORT_DETAIL
     * branch, whose launcher always puts a Comment under this key.
     */
    private val comment by lazy { intent?.getSerializableExtra("COMMENT") as Comment }
    /**
     * The story detail launcher puts its channel under "STORY", not "CHANNEL", so story screens
     * read it here.
     */
    private val storyChannel by lazy { intent?.getSerializableExtra("STORY") as? Channel }
    private val channelId by lazy { intent?.getSerializableExtra("CHANNEL_ID") as? String }
    private val storyId by lazy { intent?.getSerializableExtra("STORY_ID") as? String }
    /**
     * A nullable Int put with putExtra is boxed as Serializable. A null put comes back as null
     * here, not as 0.
     */
    private val topicId by lazy { intent?.getSerializableExtra("TOPIC_ID") as? Int }
    private val themeId by lazy { intent?.getSerializableExtra("THEME_ID") as? Int }
    private val themeName by lazy { intent?.getSerializableExtra("THEME_NAME") as? String }
    private val source by lazy { intent?.getSerializableExtra("SOURCE") as? PlayStartSource }
    private val itemType by lazy { intent?.getSerializableExtra("STORY_ITEM_TYPE") as? ItemType }
    private val notificationType by lazy { intent?.getSerializableExtra("NOTIFICATION_TYPE") as? NotificationType }
    private val screenOpen by lazy { intent?.getSerializableExtra("OPEN_SCREEN") as? OpenScreen }
    private val searchKeyWord by lazy { intent?.getStringExtra("SEARCH_KEY_WORD") }
    private val mainCategory by lazy { intent?.getSerializableExtra("MAIN_CATEGORY") as? Category }
    private val subCategory by lazy { intent?.getSerializableExtra("SUB_CATEGORY") as? SubCategory }
    /**
     * Falls back to false both when the extra is absent and when there is no intent.
     */
    private val isSendComment by lazy {
        intent?.getBooleanExtra("IS_SEND_COMMENT", false) ?: false
    }
    /**
     * Same "COMMENT" key as comment, but read with a safe cast. In STORY_DETAIL it is the reply
     * target that the story launcher put there.
     */
    private val replyComment by lazy { intent?.getSerializableExtra("COMMENT") as? Comment }
    /**
     * Month-range text for the filtered story list. FILTERED_STORY opens nothing unless both this
     * and channel are present.
     */
    private val fromToMonth by lazy {
        intent?.getStringExtra("FROM_TO_MONTH")
    }
    private val soundModel: SoundModel by inject<SoundModel>()
    /**
     * Evaluated once when the activity object is constructed, through the voiceAudioService
     * getter. The application's audio service must already exist at that point, and later changes
     * to the service's liveModel reference are not seen.
     */
    internal val liveModel = this.voiceAudioService.liveModel

    /**
     * Set when the first-clip dialog is shown, so that the next clipped-success event skips its
     * toast once.
     */
    private var flagFistShowAlertClipped: Boolean = false

    // Listener to update UI when live status change.
    private val liveHandler = object : LiveModel.ILiveEventHandler() {
        // Live errors are ignored here; only info updates refresh the mini player.
        override fun onError(message: String) = Unit

        override fun onLiveInfoUpdate(live: Live?) {
            binding.viewMiniPlayer.notifyLiveInfoChanged()
        }
    }

    /**
     * Kept in step by the keyboard toggle listener registered in onViewReady, and exposed through
     * isKeyBoardShow.
     */
    private var isKeyboardShowing = false

    internal val userPreference by inject<UserPreference>()

    /**
     * RxJava 1 subscriptions bridged from the audio service. They must be unsubscribed in
     * onDestroy so the service stops calling into this activity.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Each success observer forwards the result as a StoryBroadCastReceiver action, so other
     * screens can update, and then posts null; observeNonNull skips that null, so the event is not
     * handled twice.
     */
    override fun onObserverListener() {
        observeNonNull(viewModel.storyClippedSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_CLIPPED", it.storyViewId)
            viewModel.storyClippedSuccessLiveData.postValue(null)

            // Example of a first clip: showAlertFistClipped sets the flag and shows the dialog,
            // then the success event clears the flag without a toast. Later clips toast only while
            // userPreference.flagFirstClipped is false. The suppression relies on the alert event
            // arriving before the success event.
            if (flagFistShowAlertClipped) {
                flagFistShowAlertClipped = false
            } else if (!this.userPreference.flagFirstClipped) {
                showCustomToast(getString(R.string.message_clipped_success), Gravity.BOTTOM, showIcon = true)
            }
        }

        observeNonNull(viewModel.showAlertFistClipped, this) {
            flagFistShowAlertClipped = true
            FirstClippedDialog.showDialog(supportFragmentManager) {}
            viewModel.showAlertFistClipped.value = null
        }

        observeNonNull(viewModel.storyUnClippedSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UN_CLIPPED", it.storyViewId)
            viewModel.storyUnClippedSuccessLiveData.postValue(null)
        }

        observeNonNull(viewModel.storyLikeSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_LIKED", it)
            viewModel.storyLikeSuccessLiveData.postValue(null)
        }

        observeNonNull(viewModel.storyUnLikeSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UN_LIKED", it)
            viewModel.storyUnLikeSuccessLiveData.postValue(null)
        }

        observeNonNull(viewModel.channelFollowSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_FOLLOWED", it)
            viewModel.channelFollowSuccessLiveData.postValue(null)
        }

        observeNonNull(viewModel.channelUnFollowSuccessLiveData, this) {
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UN_FOLLOWED", it)
            viewModel.channelUnFollowSuccessLiveData.postValue(null)
        }
        // A failed like rolls the playing story's liked state back to false, but only when the
        // failed viewId is the story the service is playing now. Other stories are left as they
        // are.
        observeNonNull(viewModel.storyLikeErrorLiveData, this) { viewId ->
            voiceAudioService.currentChannel?.also { currentChannel ->
                if (currentChannel.story?.viewId == viewId) {
                    currentChannel.story?.updateLiked(false)
                }
            }
            viewModel.storyLikeErrorLiveData.postValue(null)
        }

        // The mirror of the like-error case: a failed unlike restores liked to true on the
        // matching playing story.
        observeNonNull(viewModel.storyUnLikeErrorLiveData, this) { viewId ->
            voiceAudioService.currentChannel?.also { currentChannel ->
                if (currentChannel.story?.viewId == viewId) {
                    currentChannel.story?.updateLiked(true)
                }
            }
            viewModel.storyUnLikeErrorLiveData.postValue(null)
        }

        // Shows the rating dialog with this activity as its PromptRateListener. It logs the
        // impression with the count returned by the view model, which is called once per display,
        // so the onTap callbacks below handle the answer.
        observeNonNull(viewModel.ratePopUpLiveData, this) {
            PromptRateDialog.showDialog(supportFragmentManager, this)
            FirebaseUtil.sendEventLogPromptRate(FirebaseUtil.EventName.IMPS_REVIEW_REQUEST, viewModel.uuid, viewModel.addThenGetCountPromptRate())
            viewModel.ratePopUpLiveData.postValue(null)
        }

        // Only refreshes the mini player's live info. This event is not reset after use.
        observeNonNull(viewModel.isLiveInvited, this) {
            binding.viewMiniPlayer.notifyLiveInfoChanged()
        }

        // The compose content is replaced on every emission. An emission of false sets empty
        // content, which removes a dialog that is showing. The dismiss action is given this
        // activity.
        observeNonNull(viewModel.showMultiplePurchaseDialog, this) { isShow ->
            binding.channelActivityComposeView.setContent {
                if (isShow) {
                    MultiplePurchaseCompleteDialog(
                        onDismissRequest = MultiplePurchaseCompleteDismissAction(this@ChannelActivity)
                    )
                }
            }
        }

        observeNonNull(voiceAudioService.displayPlayingStoryPanelOnChannelActivity, this) {
            voiceAudioService.displayPlayingStoryPanelOnChannelActivity.postValue(null)
            userPreference.enablePlayingStoryPanel
        }

        // The flag is put back to false before anything else, so the same event does not reopen
        // the end-of-series flow on a later emission. Both loggers carry the device UUID.
        observeNonNull(voiceAudioService.endOfSeriesContinuousPlay, this) { showEvent ->
            if (showEvent) {
                voiceAudioService.endOfSeriesContinuousPlay.value = false
                val logger = EndOfSeriesContinuousPlayDialogLogger(
                    EndOfSeriesFirebaseLogger(),
                    userPreference.deviceUUID
                )
                val multiplePurchaseLogger = MultiplePurchaseLogger(
                    MultiplePurchaseFirebaseLogger(),
                    userPreference.deviceUUID
                )

                // checkEndOfSeries is started on the main dispatcher with this activity and both
                // loggers.
                CoroutineScope(Dispatchers.Main).launch {
                    checkEndOfSeries(
                        this@ChannelActivity,
                        logger = logger,
                        multiplePurchaseLogger = multiplePurchaseLogger
                    )
                }
            }
        }
    }

    /**
     * Provided by Koin's viewModel delegate.
     */
    override val viewModel: ChannelViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.activity_channel

    /**
     * Exposes the view model to the layout's data binding.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = Unit
    }

    /**
     * The order matters. Subscriptions and the keyboard listener are set up before the mini player
     * and the footer, and the OPEN_SCREEN routing runs last, once the container and the players
     * are ready.
     */
    override fun onViewReady() {
        // Assumes the application class is PlayerApplication; the cast throws otherwise.
        application = applicationContext as PlayerApplication
        setScreenFullStatusBarTransparent(true)

        addSubscriptions()

        addKeyboardToggleListener { isKeyboardShowing = it }

        // Starts with the purchase-complete dialog hidden. onResume then sets it from the stored
        // preference.
        viewModel.setShowMultiplePurchaseCompleteDialog(false)

        // setup MiniPlayer
        initMiniPlayer(this, binding.viewMiniPlayer, binding.containerContent, R.dimen._0dp, R.dimen._60dp, showPlayer = liveModel.live != null, useAltMargin = channel?.isStayFreeTicket == true)

        // go to playing screen
        binding.viewMiniPlayer.binding.viewParent.setOnClickListener {
            // The click sound plays even when nothing is loaded. The panel and the analytics event
            // below need a current channel.
            soundModel.playEffect(SoundModel.Effect.CLICK)
            voiceAudioService.currentChannel?.let { currentChannel ->
                showPlayerDetailOrPlayingStoryPanel()
                val personality = currentChannel.personality
                val story = currentChannel.story
                // Picks the chapter at the service's current index. getOrNull gives null for an
                // index out of range, so CHAPTER_NAME is logged as null rather than throwing.
                val chapter: Chapter? = story?.chapters?.getOrNull(voiceAudioService.currentItemIndex)

                val bundle = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to personality?.name,
                    FirebaseUtil.ParamKey.STORY_ID.value to story?.id,
                    FirebaseUtil.ParamKey.STORY_NAME.value to story?.name,
                    FirebaseUtil.ParamKey.CHAPTER_NAME.value to chapter?.name
                )
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_MINIPLAYER_VIEW.value, bundle)
            }
        }

        // The live row opens LiveActivity only while the live model holds a live. A tap with no
        // live does nothing.
        binding.viewMiniPlayer.binding.viewParentLive.setOnClickListener {
            val live = liveModel.live
            if (live != null) {
                LiveActivity.startActivity(this, live.id)
            }
        }

        // Runs only for stay-free-ticket channels. For example, ticketCount 2 and maxTicketCount 5
        // show the period ticket with a count text built from 2 and 5. A null result gives 0 and
        // 0, hides the period ticket and shows an empty message.
        launch {
            if (channel?.isStayFreeTicket == true) {
                val stayFreeTicket = viewModel.getStayFreeTicketInfo()
                // footerMargin follows the mini player's visibility at the moment the fetch
                // returns, not later changes.
                binding.viewStayFreeTicketFooter.setDataForBinding(
                    footerMargin = binding.viewMiniPlayer.visibility == View.VISIBLE,
                    isShowPeriodTicket = (stayFreeTicket?.ticketCount ?: 0) > 0,
                    ticketCount = getString(
                        R.string.stay_free_ticket_footer_ticket_count,
                        stayFreeTicket?.ticketCount ?: 0,
                        stayFreeTicket?.maxTicketCount ?: 0
                    ),
                    footerMessage = stayFreeTicket?.stayFreeTicketMessage.orEmpty()
                )
            }
        }

        // Only the first visible fragment is asked to handle the help button.
        binding.viewStayFreeTicketFooter.binding.ivStayFreeTicketExplanation.setClickListenerOrClear {
            // Fragments are walked in manager order. The loop stops at the first visible one even
            // if it does not implement the listener, so in that case a later fragment that does
            // implement it is not called.
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                if (!fragment.isVisible) continue
                (fragment as? OnStayFreeTicketFooterHelpButtonListener)?.onTapStayFreeTicketHelpButton()
                break
            }
        }

        // Visibility goes to the view model first; addSubscriptions reads it to avoid re-showing
        // the mini player over the keyboard. The content's bottom margin drops to 0 while the
        // keyboard is up and returns to 60dp, the mini player's space, when it closes.
        observeKeyboardVisibility(binding.root) { isKeyboardVisible ->
            viewModel.isKeyboardVisible.postValue(isKeyboardVisible)
            if (isKeyboardVisible) {
                binding.containerContent.setMarginBottom(R.dimen._0dp)
            } else {
                binding.containerContent.setMarginBottom(R.dimen._60dp)
            }
        }

        // A null or unlisted OPEN_SCREEN leaves the container empty.
        when (screenOpen) {
            OpenScreen.STORY_DETAIL -> {
                // The channel here is storyChannel from the "STORY" key. Both ids come from
                // CHANNEL_ID and STORY_ID.
                openStoryDetail(
                    channel = storyChannel,
                    channelId = channelId,
                    storyId = storyId,
                    topicId = topicId,
                    themeId = themeId,
                    themeName = themeName,
                    source = source,
                    itemType = itemType,
                    notificationType = notificationType,
                    searchKeyWord = searchKeyWord,
                    isSendComment = isSendComment,
                    replyComment = replyComment
                )
            }

            OpenScreen.CATEGORY_CHANNEL -> {
                openCategoryChannels(mainCategory, subCategory)
            }

            OpenScreen.CHANNEL_STORY -> {
                channel?.let {
                    openChannelStory(it)
                }
            }

            OpenScreen.CHANNEL_DETAIL -> {
                // With a full channel the series choice is made at once and the search keyword is
                // kept. With only an id, openChannelDetail fetches the channel first.
                if (channel != null) {
                    openChannelDetail(channel = channel, searchKeyWord = searchKeyWord)
                } else {
                    openChannelDetail(channelId = channelId)
                }
            }

            // Nothing happens without an id. A non-series id goes straight to
            // ChannelDetailFragment without any fetch in this activity.
            OpenScreen.CHANNEL_DETAIL_FROM_HOME -> {
                channelId?.let {
                    if (isSeries == true) {
                        openChannelDetail(channelId = it)
                    } else {
                        replaceFragmentReordered(
                            viewId = R.id.container_content,
                            frag = ChannelDetailFragment.getInstance(
                                channelId = it
                            )
                        )
                    }
                }
            }

            OpenScreen.REPORT_DETAIL -> {
                openReportDetail(comment)
            }

            OpenScreen.PROFILE_DETAIL -> {
                // A missing USER_VIEW_ID becomes an empty string rather than null.
                val userViewId = intent?.extras?.getString("USER_VIEW_ID", "").orEmpty()
                openProfileMyPage(userViewId)
            }

            // Opens the filtered list only when both the channel and the month range are present.
            OpenScreen.FILTERED_STORY -> {
                channel?.let { channel ->
                    fromToMonth?.let { fromToMonth ->
                        openFilteredStory(channel, fromToMonth)
                    }
                }
            }

            // Entered from the two series openers in the companion, and always opens the series
            // screen in auto-play mode.
            OpenScreen.SERIES_STORY -> {
                channelIncludeSeriesStory?.let {
                    openSeriesDetailAndAutoPlay(it)
                }
            }

            else -> {}
        }
    }

    /**
     * Each playback-state emission re-checks whether the mini player should appear. The live
     * handler keeps its live info current until onDestroy removes it.
     */
    private fun addSubscriptions() {
        // Watcher for PlaybackState
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playbackState
                    .subscribe({
                        // showing MiniPlayer
                        if (JaldavelUtil.getLastChannel(this) != null && viewModel.isKeyboardVisible.value != true && binding.viewMiniPlayer.visibility == View.GONE) {
                            // Re-shows the mini player only when a last channel is stored, the
                            // keyboard is not known to be visible and the player is currently
                            // gone. showPlayer is not passed here, unlike the other calls, and
                            // errors are swallowed by the empty handler.
                            initMiniPlayer(this, binding.viewMiniPlayer, binding.containerContent, R.dimen._0dp, R.dimen._60dp, useAltMargin = channel?.isStayFreeTicket == true)
                        }
                    }, {
                    })
            ),
        )

        // Watching live status change
        liveModel.addHandler(liveHandler)
    }

    /**
     * The check is by type, not identity: any ChannelActivity registered as current is cleared,
     * and any other activity is left registered.
     */
    private fun clearReferences() {
        application?.currentActivity?.let {
            if (it is ChannelActivity) {
                application?.currentActivity = null
            }
        }
    }

    /**
     * Does nothing without a current channel. Otherwise the view-model flag chooses between the
     * PlayingStoryFragment dialog, tagged "PlayingStoryFragment", and the older bottom-sheet
     * player.
     */
    private fun showPlayerDetailOrPlayingStoryPanel() {
        userPreference.enablePlayingStoryPanel
        if (voiceAudioService.currentChannel != null) {
            if (viewModel.getIsNewPlayerDetail()) {
                PlayingStoryFragment.newInstance().show(supportFragmentManager, "PlayingStoryFragment")
            } else {
                PlayerBottomSheetFragment.showPlayerDetail(supportFragmentManager)
            }
        }
    }

    /**
     * The registration is cleared before super. Then the playback subscriptions are released and
     * the list emptied, and the live handler is removed, so the service no longer reaches this
     * destroyed activity.
     */
    override fun onDestroy() {
        clearReferences()
        super.onDestroy()

        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()

        liveModel.removeHandler(liveHandler)
    }

    /**
     * Clears the current-activity registration on every pause. When the activity is finishing, the
     * slide is reversed (enter from left, exit to right), mirroring the enter-right and exit-left
     * animation the openers use.
     */
    override fun onPause() {
        super.onPause()
        clearReferences()
        if (isFinishing) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    /**
     * Registers this activity as current again, rebuilds the mini player only if it is hidden, and
     * refreshes its live info. It then restores the purchase-complete dialog from the stored
     * preference that onViewReady had turned off.
     */
    override fun onResume() {
        super.onResume()
        application?.currentActivity = this

        if (binding.viewMiniPlayer.visibility != View.VISIBLE) {
            initMiniPlayer(this, binding.viewMiniPlayer, binding.containerContent, R.dimen._0dp, R.dimen._60dp, showPlayer = liveModel.live != null, useAltMargin = channel?.isStayFreeTicket == true)
        }

        binding.viewMiniPlayer.notifyLiveInfoChanged()

        viewModel.setShowMultiplePurchaseCompleteDialog(userPreference.showMultiplePurchaseCompleteDialog)
    }

    /**
     * Every attached fragment receives the result, visible or not. Each fragment must therefore
     * check the request code itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Permission results are forwarded to all fragments in the same way as activity results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.forEach {
            it?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Each opener has two paths. Called from a ChannelActivity, it swaps fragments in place. From
     * any other activity, it packs its arguments into extras under the keys the lazy fields read,
     * sets OPEN_SCREEN and starts with a slide-in animation.
     */
    companion object {
        fun openChannelDetail(
            activity: Activity,
            channel: Channel? = null,
            channelId: String? = null,
            searchKeyWord: String? = null
        ) {
            if (activity is ChannelActivity) {
                // In-place path: no new activity is started and the search keyword is passed
                // straight through.
                activity.openChannelDetail(channel = channel, channelId = channelId, searchKeyWord = searchKeyWord)
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.CHANNEL_DETAIL)
                // CHANNEL and CHANNEL_ID are both put even when null. onViewReady then prefers the
                // channel and falls back to the id.
                intent.putExtra("CHANNEL", channel)
                intent.putExtra("CHANNEL_ID", channelId)
                // The keyword extra is added only when present, so searchKeyWord reads null
                // otherwise.
                searchKeyWord?.also {
                    intent.putExtra("SEARCH_KEY_WORD", searchKeyWord)
                }
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    )
                        .toBundle()
                )
            }
        }

        /**
         * Always starts a new activity, even when called from a ChannelActivity.
         */
        fun openChannelDetailFromHome(
            activity: Activity,
            channelViewId: String,
            isSeries: Boolean
        ) {
            val intent = Intent(activity, ChannelActivity::class.java)
            // Only the id and series flag are passed; the target fragment is chosen from IS_SERIES
            // (a series is fetched first, as openChannelDetail does with an id).
            intent.putExtra("OPEN_SCREEN", OpenScreen.CHANNEL_DETAIL_FROM_HOME)
            intent.putExtra("CHANNEL_ID", channelViewId)
            intent.putExtra("IS_SERIES", isSeries)
            activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    activity, R.anim.enter_from_right, R.anim.exit_to_left
                )
                    .toBundle()
            )
        }

        /**
         * The in-place path calls openProfileMyPage. The new-activity path reads USER_VIEW_ID back
         * as an empty string when it is missing.
         */
        fun openProfilePage(activity: Activity, userViewId: String) {
            if (activity is ChannelActivity) {
                activity.openProfileMyPage(userViewId)
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.PROFILE_DETAIL)
                intent.putExtra("USER_VIEW_ID", userViewId)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    )
                        .toBundle()
                )
            }
        }

        /**
         * Always starts a new activity. The "COMMENT" extra it puts is what the non-null comment
         * field depends on.
         */
        fun openReportDetail(activity: Activity, comment: Comment) {
            val intent = Intent(activity, ChannelActivity::class.java)
            intent.putExtra("OPEN_SCREEN", OpenScreen.REPORT_DETAIL)
            intent.putExtra("COMMENT", comment)
            activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    activity, R.anim.enter_from_right, R.anim.exit_to_left
                )
                    .toBundle()
            )
        }

        /**
         * The parameter names differ from the keys: channel goes under "STORY", channelViewId
         * under "CHANNEL_ID" and storyViewId under "STORY_ID". The in-place path passes them as
         * channelId and storyId.
         */
        fun openStoryDetail(
            activity: Activity,
            channel: Channel? = null,
            topicId: Int? = null,
            source: PlayStartSource? = null,
            itemType: ItemType? = null,
            searchKeyWord: String? = null,
            channelViewId: String? = null,
            storyViewId: String? = null,
            notificationType: NotificationType? = null,
            isSendComment: Boolean = false,
            replyComment: Comment? = null,
            themeId: Int? = null,
            themeName: String? = null
        ) {
            if (activity is ChannelActivity) {
                activity.openStoryDetail(
                    channel = channel,
                    channelId = channelViewId,
                    storyId = storyViewId,
                    topicId = topicId,
                    themeId = themeId,
                    themeName = themeName,
                    source = source,
                    itemType = itemType,
                    notificationType = notificationType,
                    searchKeyWord = searchKeyWord,
                    isSendComment = isSendComment,
                    replyComment = replyComment
                )
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.STORY_DETAIL)
                intent.putExtra("STORY", channel)
                searchKeyWord?.also {
                    intent.putExtra("SEARCH_KEY_WORD", searchKeyWord)
                }
                intent.putExtra("CHANNEL_ID", channelViewId)
                intent.putExtra("STORY_ID", storyViewId)
                intent.putExtra("TOPIC_ID", topicId)
                intent.putExtra("THEME_ID", themeId)
                intent.putExtra("THEME_NAME", themeName)
                intent.putExtra("SOURCE", source)
                intent.putExtra("STORY_ITEM_TYPE", itemType)
                intent.putExtra("NOTIFICATION_TYPE", notificationType)
                intent.putExtra("IS_SEND_COMMENT", isSendComment)

                // The reply target shares the "COMMENT" key with reports. In STORY_DETAIL it is
                // read back through replyComment's safe cast.
                intent.putExtra("COMMENT", replyComment)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    ).toBundle()
                )
            }
        }

        fun openCategoryChannels(
            activity: Activity,
            mainCategory: Category? = null,
            subCategory: SubCategory? = null
        ) {
            if (activity is ChannelActivity) {
                activity.openCategoryChannels(mainCategory, subCategory)
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.CATEGORY_CHANNEL)
                intent.putExtra("MAIN_CATEGORY", mainCategory)
                intent.putExtra("SUB_CATEGORY", subCategory)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    )
                        .toBundle()
                )
            }
        }

        /**
         * channelId is used only on the new-activity path. The in-place path, and the filtered
         * screen itself, use channel.viewId instead.
         */
        fun openFilteredStory(
            activity: Activity,
            channel: Channel,
            channelId: String? = null,
            fromToMonth: String
        ) {
            if (activity is ChannelActivity) {
                activity.openFilteredStory(channel, fromToMonth)
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.FILTERED_STORY)
                intent.putExtra("CHANNEL", channel)
                intent.putExtra("CHANNEL_ID", channelId)
                intent.putExtra("FROM_TO_MONTH", fromToMonth)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    )
                        .toBundle()
                )
            }
        }

        /**
         * Only series channels are accepted inside a ChannelActivity; any other channel throws
         * IllegalArgumentException. That path opens the series screen without auto-play. From
         * another activity the SERIES_STORY intent leads onViewReady to
         * openSeriesDetailAndAutoPlay, which does auto-play.
         */
        fun showRecommendedWorkDetail(activity: Activity, channel: Channel) {
            if (activity is ChannelActivity) {
                if (channel.isSeries) {
                    val fragments = activity.supportFragmentManager.fragments
                    for (fragment in fragments) {
                        if (!fragment.isVisible) continue
                        if (fragment is ChannelDetailForSeriesFragment) break
                    }
                    activity.openSeriesDetail(channel)
                } else {
                    throw IllegalArgumentException()
                }
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.SERIES_STORY)
                intent.putExtra("CHANNEL_WITH_SERIES_STORY", channel)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    )
                        .toBundle()
                )
            }
        }

        /**
         * Inside a ChannelActivity a non-series channel throws IllegalArgumentException. The first
         * visible series fragment found is reloaded for continuous play instead of stacking a new
         * screen. A new auto-play screen is pushed only when no visible one exists.
         */
        fun openSeriesDetailAndPlayAutomatically(activity: Activity, channel: Channel) {
            if (activity is ChannelActivity) {
                if (channel.isSeries) {
                    val fragments = activity.supportFragmentManager.fragments
                    var fragmentSeries: ChannelDetailForSeriesFragment? = null
                    for (fragment in fragments) {
                        if (!fragment.isVisible) continue
                        if (fragment is ChannelDetailForSeriesFragment) {
                            fragmentSeries = fragment
                            break
                        }
                    }
                    if (fragmentSeries != null) {
                        fragmentSeries.reloadViewForContinuousPlay(channel)
                    } else {
                        activity.openSeriesDetailAndAutoPlay(channel)
                    }
                } else {
                    throw IllegalArgumentException()
                }
            } else {
                val intent = Intent(activity, ChannelActivity::class.java)
                intent.putExtra("OPEN_SCREEN", OpenScreen.SERIES_STORY)
                intent.putExtra("CHANNEL_WITH_SERIES_STORY", channel)
                activity.startActivity(
                    intent,
                    ActivityOptions.makeCustomAnimation(
                        activity, R.anim.enter_from_right, R.anim.exit_to_left
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Implemented by fragments that want to react to the footer's help icon. Only the first
     * visible fragment is checked for it.
     */
    interface OnStayFreeTicketFooterHelpButtonListener {
        fun onTapStayFreeTicketHelpButton()
    }

    /**
     * Public so that the companion's openProfilePage can call it on an existing instance.
     */
    fun openProfileMyPage(userViewId: String) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ProfileFragment.getInstance(userViewId)
        )
    }

    private fun openReportDetail(comment: Comment) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ReportCommentFragment.getInstance(comment)
        )
    }

    /**
     * Three cases. With only an id, the channel is fetched in a coroutine and the result picks the
     * series or the normal screen; a null result falls to the normal screen with a null channel
     * and the id. With a channel, its isSeries flag decides. With neither, ChannelDetailFragment
     * gets nulls.
     */
    fun openChannelDetail(channel: Channel? = null, channelId: String? = null, searchKeyWord: String? = null) {
        if (channel == null && channelId != null) {
            launch {
                val channelDetail = viewModel.getChannelDetailInfo(channelId)
                if (channelDetail != null && channelDetail.isSeries) {
                    replaceFragmentReordered(
                        viewId = R.id.container_content,
                        frag = ChannelDetailForSeriesFragment.getInstance(
                            channel = channelDetail,
                            channelId = channelId,
                            searchKeyWord = searchKeyWord
                        )
                    )
                } else {
                    replaceFragmentReordered(
                        viewId = R.id.container_content,
                        frag = ChannelDetailFragment.getInstance(
                            channel = channelDetail,
                            channelId = channelId,
                            searchKeyWord = searchKeyWord
                        )
                    )
                }
            }
        } else if (channel != null && channel.isSeries) {
            replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = ChannelDetailForSeriesFragment.getInstance(
                    channel = channel,
                    channelId = channelId,
                    searchKeyWord = searchKeyWord
                )
            )
        } else {
            replaceFragmentReordered(
                viewId = R.id.container_content, frag = ChannelDetailFragment.getInstance(
                    channel = channel,
                    channelId = channelId,
                    searchKeyWord = searchKeyWord
                )
            )
        }
    }

    /**
     * Arguments go to StoryDetailFragment.getInstance by position, so their order here must match
     * that factory's parameter order.
     */
    fun openStoryDetail(
        channel: Channel? = null,
        channelId: String? = null,
        storyId: String? = null,
        topicId: Int? = null,
        themeId: Int? = null,
        themeName: String? = null,
        source: PlayStartSource? = null,
        itemType: ItemType? = null,
        notificationType: NotificationType? = null,
        searchKeyWord: String? = null,
        isSendComment: Boolean = false,
        replyComment: Comment? = null
    ) {
        val storyDetailFragment = StoryDetailFragment.getInstance(
            channel,
            channelId,
            storyId,
            topicId,
            themeId,
            themeName,
            source,
            itemType,
            notificationType,
            searchKeyWord,
            isSendComment,
            replyComment
        )
        replaceFragmentReordered(viewId = R.id.container_content, frag = storyDetailFragment)
    }

    /**
     * The values are renamed on the way: isLiveInvited becomes isDisplayShortfallCoinView, message
     * becomes productAmount, messageType becomes heldCoin and masterCoinAmount becomes
     * shortfallCoin. Callers must pass them in that sense.
     */
    fun openCoinPurchase(isLiveInvited: Boolean, shortfallTitle: String, message: Int, messageType: Int, masterCoinAmount: Int) {
        SettingActivity.openCoinPurchaseView(
            activity = this,
            isDisplayShortfallCoinView = isLiveInvited,
            shortfallTitle = shortfallTitle,
            productAmount = message,
            heldCoin = messageType,
            shortfallCoin = masterCoinAmount
        )
    }

    /**
     * Either category may be null; CategoryChannelsFragment receives them as given.
     */
    fun openCategoryChannels(mainCategory: Category? = null, subCategory: SubCategory? = null) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = CategoryChannelsFragment.getInstance(mainCategory, subCategory)
        )
    }

    /**
     * Tapped in-app messages are handed to InAppUtils together with this activity.
     */
    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    /**
     * Called from onTapSendSurvey, and replaces the current screen with the fixed comments and
     * requests page.
     */
    fun openSurveyWebView() {
        replaceFragmentReordered(R.id.container_content, WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL))
    }

    /**
     * The channelId passed is the activity's CHANNEL_ID extra, not the id of the channel argument.
     * It is null when the activity was opened without that extra.
     */
    fun openSeriesDetail(channel: Channel) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ChannelDetailForSeriesFragment.getInstance(
                channel = channel,
                channelId = channelId
            )
        )
    }

    /**
     * Same as openSeriesDetail, but built through getInstanceDoPlay so playback starts on the
     * series screen.
     */
    fun openSeriesDetailAndAutoPlay(channel: Channel) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ChannelDetailForSeriesFragment.getInstanceDoPlay(
                channel = channel,
                channelId = channelId
            )
        )
    }

    /**
     * The detail screen is placed first and the story list then replaces it, so the list is what
     * shows. A series channel gets the series versions of both fragments.
     */
    fun openChannelStory(channel: Channel, channelId: String? = null, searchKeyWord: String? = null) {
        if (channel.isSeries) {
            replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = ChannelDetailForSeriesFragment.getInstance(
                    channel = channel,
                    channelId = channelId,
                    searchKeyWord = searchKeyWord
                )
            )

            replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = SeriesChannelStoriesFragment(channel)
            )
        } else {
            replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = ChannelDetailFragment.getInstance(
                    channel = channel,
                    channelId = channelId,
                    searchKeyWord = searchKeyWord
                )
            )

            replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = ChannelStoriesFragment.getInstance(channel)
            )
        }
    }

    /**
     * Same two-step placement as openChannelStory, with the detail keyed by channel.viewId and the
     * list limited to the given month range.
     */
    fun openFilteredStory(channel: Channel, fromToMonth: String) {
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ChannelDetailFragment.getInstance(
                channel = channel,
                channelId = channel.viewId,
                searchKeyWord = null
            )
        )
        replaceFragmentReordered(
            viewId = R.id.container_content,
            frag = ChannelStoriesFragment.getInstanceFiltered(channel, fromToMonth)
        )
    }

    /**
     * Broadcasts the history-update action with an empty payload for listeners to refresh.
     */
    fun updateHistory() {
        StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UPDATE_HISTORY", "")
    }

    /**
     * Looked up on every access from the application singleton, so every use sees the service held
     * at that moment.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService

    fun getUserPreference() = userPreference

    fun isKeyBoardShow() = isKeyboardShowing

    /**
     * Showing rebuilds the mini player with the same arguments as onResume; hiding only sets it
     * gone.
     */
    fun visibleMiniPlayer(show: Boolean = true) {
        if (show) {
            initMiniPlayer(this, binding.viewMiniPlayer, binding.containerContent, R.dimen._0dp, R.dimen._60dp, showPlayer = liveModel.live != null, useAltMargin = channel?.isStayFreeTicket == true)
        } else {
            binding.viewMiniPlayer.setGone()
        }
    }

    /**
     * Shows the play-order sheet for the named screen, and for live playback when isLive is true.
     */
    fun showPlayOrder(screenName: String, isLive: Boolean = false) {
        PlayOrderFragment.showPlayerOrder(
            supportFragmentManager, screenName, isLive
        )
    }

    /**
     * Opened in main_container_parent rather than container_content, so the web view sits in a
     * different container from the other screens.
     */
    override fun showSponsorWebView(url: String) {
        replaceFragmentReordered(
            viewId = R.id.main_container_parent, frag = WebViewFragment.getInstanceWithUrl(url)
        )
    }

    /**
     * Records the skip choice and logs a no-answer event. Nothing is opened.
     */
    override fun onTapSkip() {
        viewModel.setSelectTypeRate(TypeRate.SKIP)
        FirebaseUtil.sendEventLogPromptRate(FirebaseUtil.EventName.TAP_REVIEW_NOT_ANSWER, viewModel.uuid)
    }

    /**
     * Inside the handleFunctionWhenNeedNetwork block it records the choice, opens this app's store
     * review page through a market URI, then logs the tap.
     */
    override fun onTapCheer() {
        handleFunctionWhenNeedNetwork {
            viewModel.setSelectTypeRate(TypeRate.CHEER)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.jaldavel.app.player&reviewId=0")))
            FirebaseUtil.sendEventLogPromptRate(FirebaseUtil.EventName.TAP_REVIEW_CHEER, viewModel.uuid)
        }
    }

    /**
     * Inside the handleFunctionWhenNeedNetwork block it records the choice, opens the survey web
     * view, then logs the tap.
     */
    override fun onTapSendSurvey() {
        handleFunctionWhenNeedNetwork {
            viewModel.setSelectTypeRate(TypeRate.SEND_SURVEY)
            openSurveyWebView()
            FirebaseUtil.sendEventLogPromptRate(FirebaseUtil.EventName.TAP_REVIEW_SEND_OPINION, viewModel.uuid)
        }
    }
}
