/*
 * Shows the story that the shared audio service is currently playing, as a bottom sheet, and keeps
 * it in step with that service. It copies the service's current channel into the view model, then
 * fills the chapter, comment and recommendation lists, and wires the like, clip, follow, share,
 * support, skip, speed and play controls. Rx subscriptions and a forever-observed LiveData on the
 * service trigger refreshes. LiveData from this fragment's view model and from the host activity's
 * view model push comment lists and like, clip and follow results back into the UI. onViewReady
 * must build chapterAdapter before initViews and addSubscriptions use it. onDestroyView undoes the
 * subscriptions, the observer and the adapters, and clears the static guard so the sheet can be
 * opened again.
 */
package jp.jaldavel.app.player.ui.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForOwnerView
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.setOnLikeClickListener
import jp.jaldavel.app.core.utils.setToggleClickListener
import jp.jaldavel.app.core.utils.setDebouncedClickListener
import jp.jaldavel.app.core.utils.setOnDebounceClickListener
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ImageTouchZoomDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.PromptRateDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.ui.player.adapter.ActionChapterListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.SourceTippingType
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.enableButton
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.setSupportSection
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.updateProgress
import jp.jaldavel.app.service.PlaybackState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class PlayerBottomSheetFragment : BaseBottomSheetFragment<FragmentPlayerBottomSheetBinding, PlayerBottomSheetViewModel>(),
    CommentActionDialog.ActionCommentListener, TapToLinkListener, PromptRateListener {

    companion object {
        const val TAG = "PlayerBottomSheetFragment"
        /**
         * Holds the one sheet opened through showPlayerDetail; while it is non-null, further calls
         * do nothing. onDestroyView sets it back to null.
         */
        private var playerBottomSheetFragment: PlayerBottomSheetFragment? = null

        /**
         * The static field is assigned before show(), so a second call made before the first
         * sheet's view exists still returns early.
         */
        fun showPlayerDetail(manager: FragmentManager) {
            if (playerBottomSheetFragment != null) {
                return
            }
            playerBottomSheetFragment = PlayerBottomSheetFragment()
            playerBottomSheetFragment?.show(manager, TAG)
        }
    }

    internal val soundModel: SoundModel by inject()

    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    private val channelViewModel: ChannelViewModel by sharedViewModel()

    internal val userPreference: UserPreference by inject()

    /**
     * Read by the comment-list observer: when it is true and the base view model allows a review
     * prompt, the rate dialog is shown and the flag goes back to false.
     */
    private var afterSendComment: Boolean = false

    /**
     * Created lazily on first use. The item listener wraps this fragment, and the fragment is also
     * passed as the comment action listener.
     */
    private val adapterCommentList: CommentAdapter by lazy {
        CommentAdapter(AdapterCommentListItemListener(this), this)
    }

    /**
     * Built inside onViewReady. Any method that touches it earlier (getChapters, initViews,
     * updateNextAndPreviousButton's callers) would throw UninitializedPropertyAccessException.
     */
    private lateinit var chapterAdapter: ChapterAdapter

    /**
     * Assigned only by getChannel, and only for a non-null channel. changeStatusIcon and the share
     * button read it, so getChannel must have received a channel first.
     */
    private lateinit var storyChannelCurrent: Channel

    internal val storyRecommendAdapter: StoryRecommendAdapter by lazy {
        StoryRecommendAdapter(PlayerBottomSheetStoryRecommendListener(this))
    }

    /**
     * Holds RxJava 1 subscriptions. Sources from newer Rx versions are wrapped through
     * RxJavaInterop in addSubscriptions so that all of them can be cancelled the same way in
     * onDestroyView.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Kept so onDestroyView can remove it. observeForever is not tied to any lifecycle, so the
     * observer stays registered until it is removed explicitly.
     */
    private var observableStoryChange: Observer<Boolean>? = null

    override val viewModel: PlayerBottomSheetViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_player_bottom_sheet

    override fun isBackgroundTransparent() = true

    /**
     * getChannel runs first so that viewModel.currentChannel is set before the trial-listening
     * flag is read for the chapter adapter. The adapter must exist before initViews,
     * initComposeView and addSubscriptions run.
     */
    override fun onViewReady(view: View) {
        getChannel(getVoiceAudioService().currentChannel)
        val channel = this.viewModel.currentChannel.get() as Channel?
        val trialListening = channel?.story?.isTrialListening ?: false
        // The trial-listening flag is read once, when the adapter is built. Later story changes
        // reach the adapter through setChannel and setStoryStatus in updateData, not by rebuilding
        // it.
        chapterAdapter = ChapterAdapter(false, trialListening, FirebaseUtil.ScreenName.PLAYER, object : ActionChapterListener {
            // Finds the tapped chapter's position in the current story's chapter list. indexOf
            // gives -1 when the chapter is not in that list, and that value is passed to
            // playChapter unchanged.
            override fun onChapterClick(chapter: Chapter, autoPlay: Boolean) {
                (this@PlayerBottomSheetFragment.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                    channel.story?.chapters?.let { chapters ->
                        val currentPosition = chapters.indexOf(chapter)
                        chapterAdapter.playChapter(currentPosition)
                    }
                }
            }

            // Logs the tap with every id it can find, then opens the article URL. Nothing opens
            // when the channel, the article or its URL is null.
            override fun onActionArticleImageClick(chapter: Chapter) {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                (this@PlayerBottomSheetFragment.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                    val bundle = Bundle().apply {
                        putString(FirebaseUtil.ParamKey.UUID.value, userPreference.getDeviceUUID())
                        // Each id that cannot be found is logged as -1. For example, a chapter
                        // with no voice sends VOICE_ID = -1.
                        putInt(FirebaseUtil.ParamKey.PERSONALITY_ID.value, channel.personality?.id ?: -1)
                        putInt(FirebaseUtil.ParamKey.STORY_ID.value, channel.story?.id ?: -1)
                        putInt(FirebaseUtil.ParamKey.CHAPTER_ID.value, chapter.id)
                        putInt(FirebaseUtil.ParamKey.MEDIA_ID.value, chapter.article?.media?.id ?: -1)
                        putInt(FirebaseUtil.ParamKey.ARTICLE_ID.value, chapter.article?.id ?: -1)
                        putInt(FirebaseUtil.ParamKey.VOICE_ID.value, chapter.voice?.id ?: -1)
                    }
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_MEDIA.value, bundle)
                    context?.let { context ->
                        context.handleFunctionWhenNeedNetwork {
                            chapter.article?.url?.let { url ->
                                SettingActivity.openWebViewArticle(context, url)
                            }
                        }
                    }
                }
            }

            override fun onActionLinkUrlClick(chapter: Chapter) {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                context?.handleFunctionWhenNeedNetwork {
                    // A blank attachedUrl opens nothing. The context is read again inside the
                    // block, and nothing opens if the fragment is no longer attached.
                    chapter.attachedUrl.takeIf { it.isNotBlank() }?.let { url ->
                        context?.let { SettingActivity.openWebViewArticle(it, url) }
                    }
                }
            }

            override fun onActionImageAttachClick(chapter: Chapter) {
                // The zoom dialog is shown whether or not a channel is set. The analytics event is
                // sent only when viewModel.currentChannel holds one.
                ImageTouchZoomDialog.showDialog(childFragmentManager, chapter.attachedImage)
                (this@PlayerBottomSheetFragment.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                    FirebaseUtil.sendEventLogTapChapterContents(
                        userPreference.getDeviceUUID(),
                        channel,
                        chapter,
                        FirebaseUtil.ScreenName.PLAYER,
                        FirebaseUtil.ChapterContentsType.IMAGE,
                        chapter.attachedImage
                    )
                }
            }
        })
        // These three steps run only after the adapter above exists, because initViews and the
        // subscriptions use chapterAdapter.
        initViews()
        initComposeView()
        addSubscriptions()
    }

    /**
     * Replaces the adapter's chapters with a copy of the story's list. It does nothing when the
     * channel, its story or its chapters are null.
     */
    private fun getChapters(channel: Channel?) {
        channel?.let {
            channel.story?.chapters?.let { chapters ->
                chapterAdapter.setChapters(chapters.toMutableList())
            }
        }
    }

    /**
     * Requests comments only when the story has a non-blank viewId. Otherwise the comment list
     * keeps whatever it last showed.
     */
    private fun getComment(channel: Channel?) {
        channel?.let {
            channel.story?.let { story ->
                val storyId = story.viewId
                if (!storyId.isNullOrBlank()) {
                    viewModel.getCommentByStoryId(storyId)
                }
            }
        }
    }

    /**
     * Sets up the recyclers and every click handler, then fills the adapters from the view model's
     * current channel and requests comments and recommendations for it.
     */
    private fun initViews() {
        // Load-more is switched off before any chapters are added, so the chapter list shows only
        // the story's own chapters.
        chapterAdapter.disableLoadMore(true)
        setDataForChapters()
        binding.apply {
            // Selecting the title lets a TextView with marquee ellipsizing scroll its text.
            tvStoryName.isSelected = true
            rvChapter.layoutManager = LinearLayoutManager(rvChapter.context)
            rvChapter.adapter = chapterAdapter
            rvComment.layoutManager = LinearLayoutManager(rvComment.context)
            rvComment.adapter = adapterCommentList
            // Tapping either the transparent area above the sheet or the top player bar closes the
            // sheet.
            topTransparent.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                dismissDialog()
            })
            viewTopPlayer.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                dismissDialog()
            })
            // Closes the sheet, opens the channel page, then logs the tap. CHANNEL_TYPE is PGC for
            // a series channel and PUGC for any other.
            imgAvatarChannel.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                dismissDialog()
                activity?.let { activity ->
                    ChannelActivity.openChannelDetail(activity, viewModel?.currentChannel?.get())
                }
                viewModel?.currentChannel?.get()?.let { channel ->
                    var bundle = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                        FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.PLAYER.value,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                        FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                        FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                        FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
                        FirebaseUtil.ParamKey.CHANNEL_TYPE.value to
                                (if (channel.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC).value
                    )
                    // For series channels, the bundle is replaced by the one returned from
                    // setPgcStoryStatusAndTime, which receives the story's playable, stay-ticket,
                    // expiry and stay values.
                    if (channel.isSeries) {
                        bundle = FirebaseUtil.setPgcStoryStatusAndTime(
                            bundle,
                            channel.story?.isPlayable == true,
                            channel.stayTicketValid,
                            channel.story?.playableExpired,
                            channel.story?.isStay
                        )
                    }
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PERSONALITY.value, bundle)
                    AdjustUtil.sendChannelImpLog(userPreference, channel, AdjustUtil.ScreenName.PLAYER.value)
                }
            })
            // Three callbacks are passed: the first plays the click sound. The second inverts the
            // view model's like state when online; offline it only inverts btnLike.isSelected and
            // leaves the story alone. The third runs only when online. It reads story.isLike as it
            // is at that moment, asks the host view model to like (if true) or unlike it, and
            // pushes the same state into the audio service.
            btnLike.setOnLikeClickListener({
                soundModel.playEffect(SoundModel.Effect.CLICK)
            }, {
                context?.let { ctx ->
                    if (ctx.isNetworkConnected()) {
                        viewModel?.currentChannel?.get()?.let { channel ->
                            channel.story?.let { story ->
                                viewModel?.updateLikeStory(!story.isLike)
                            }
                        }
                    } else {
                        btnLike.isSelected = !btnLike.isSelected
                    }
                }
            }, {
                context?.let {
                    if (it.isNetworkConnected()) {
                        viewModel?.currentChannel?.get()?.let { channel ->
                            channel.story?.let { story ->
                                if (story.isLike) {
                                    parentActivityViewModelShare()?.likeStory(story.viewId)
                                } else {
                                    parentActivityViewModelShare()?.unLikeStory(story.viewId)
                                }
                                getVoiceAudioService().updateLikedStateForDataService(story.viewId, story.isLike)
                            }
                        }
                    }
                }
            })
            // Same three-callback pattern as the like button, applied to the clip state. Here the
            // tap log is sent whenever a channel exists, even if it has no story.
            btnClip.setOnLikeClickListener({
                soundModel.playEffect(SoundModel.Effect.CLICK)
            }, {
                context?.let { ctx ->
                    if (ctx.isNetworkConnected()) {
                        viewModel?.let { viewModel ->
                            viewModel.currentChannel.get()?.let { channel ->
                                channel.story?.let { story ->
                                    viewModel.updateStateClip(!story.isClipped)
                                }
                            }
                        }
                    } else {
                        btnClip.isSelected = !btnClip.isSelected
                    }
                }
            }, {
                context?.let {
                    if (it.isNetworkConnected()) {
                        viewModel?.currentChannel?.get()?.let { channel ->
                            channel.story?.let { story ->
                                if (story.isClipped) {
                                    parentActivityViewModelShare()?.clipStory(story.viewId)
                                } else {
                                    parentActivityViewModelShare()?.unClipStory(story.viewId)
                                }
                            }
                            viewModel?.sendTapClippedBtnLog(channel)
                        }
                    }
                }
            })
            // Scrolls the sheet to the comment title's y position, then logs the tap with the
            // channel and story fields. Missing fields go into the bundle as nulls.
            btnComment.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.COMMENT)
                scrollView.smoothScrollToY(tvTitleComment.y.toInt())
                viewModel?.currentChannel?.get()?.let { channel ->
                    val bundle = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                        FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.PLAYER.value,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                        FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                        FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                        FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name
                    )
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_COMMENT.value, bundle)
                }
            })
            // Shares storyChannelCurrent. getChannel assigns it together with
            // viewModel.currentChannel, so both refer to the same channel.
            btnShare.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.SHARE)
                ShareSnsDialog.showDialog(childFragmentManager, storyChannelCurrent, FirebaseUtil.ScreenName.PLAYER)
            })
            // Scrolls to the support section's y position and logs the tap. Unlike the other
            // action buttons, this one plays no sound.
            btnSupport.setDebouncedClickListener(onClick = {
                scrollView.smoothScrollToY(layoutSupportSection.root.y.toInt())
                viewModel?.currentChannel?.get()?.let { channel ->
                    FirebaseUtil.sendEventLogTapSupportIcon(
                        userPreference.getDeviceUUID(),
                        FirebaseUtil.ScreenName.PLAYER,
                        channel
                    )
                }
            })
            // The larger tap areas forward to their buttons with performClick, so each button's
            // own sound, debounce and network handling applies to both.
            viewComment.setOnClickListener {
                btnComment.performClick()
            }

            viewShare.setOnClickListener {
                btnShare.performClick()
            }

            viewSupport.setOnClickListener {
                btnSupport.performClick()
            }

            viewLike.setOnClickListener {
                btnLike.performClick()
            }

            viewClip.setOnClickListener {
                btnClip.performClick()
            }

            // Comments are blocked in two cases: a stay story that is not playable shows the stay
            // message, and a non-stay story that still needs purchase shows the purchase message.
            // Because isPlayable is compared with false, a null value does not block. In every
            // other case, the story detail opens with comment entry.
            ivComment.setDebouncedClickListener(onClick = {
                viewModel?.currentChannel?.get()?.story?.let { story ->
                    if (story.isStay && story.isPlayable == false) {
                        context?.let { context ->
                            context.showDialogConfirm(getString(R.string.error_inactive_comment_message_stay_contents))
                        }
                    } else if (!story.isStay && story.isNeedsPurchasePayStory()) {
                        context?.let { context ->
                            context.showDialogConfirm(getString(R.string.error_inactive_comment_message))
                        }
                    } else {
                        soundModel.playEffect(SoundModel.Effect.CLICK)
                        moveToStoryDetailForComment()
                    }
                }
            })
            // Follows the like pattern, except that the second callback updates the follow state
            // without checking the network. The third callback sends follow or unfollow only when
            // online.
            btnFollow.setToggleClickListener({
                soundModel.playEffect(SoundModel.Effect.CLICK)
            }, {
                viewModel?.let { viewModel ->
                    viewModel.currentChannel.get()?.let { channel ->
                        viewModel.updateFollowState(!channel.isFollowing)
                    }
                }
            }, {
                context?.let { ctx ->
                    if (ctx.isNetworkConnected()) {
                        viewModel?.currentChannel?.get()?.let { channel ->
                            if (channel.isFollowing) {
                                parentActivityViewModelShare()?.followChannel(channel.viewId)
                            } else {
                                parentActivityViewModelShare()?.unFollowChannel(channel.viewId)
                            }
                        }
                    }
                }
            })
            // Throttled through ClickGuard instead of a debounced listener. It closes the sheet
            // and opens the channel like the avatar does, but sends no analytics.
            tvChannelName.setOnClickListener {
                if (ClickGuard.isThrottled()) {
                    return@setOnClickListener
                }
                soundModel.playEffect(SoundModel.Effect.CLICK)
                dismissDialog()
                activity?.let { activity ->
                    ChannelActivity.openChannelDetail(activity, viewModel?.currentChannel?.get())
                }
            }
            // Seeks back by 15000, clamped at 0. At position 40000 it seeks to 25000; at 9000 or
            // exactly 15000 it seeks to 0, since the difference is not above 0.
            btnPlayBackTime.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.BACK15)
                getVoiceAudioService().let { audioService ->
                    audioService.seekTo(if (audioService.currentPosition - 15000 > 0) {
                        audioService.currentPosition - 15000
                    } else {
                        0
                    })
                }
                FirebaseUtil.sendEventLogTapSkip(userPreference.getDeviceUUID(), FirebaseUtil.SkipType.BACK_15_SEC.value)
            })
            // initComposeView rebuilds the description section from whatever
            // viewModel.currentChannel holds right now. The doneFetchDescription observer rebuilds
            // it again when that value next arrives.
            btnPlayBack.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.PREV)
                getVoiceAudioService().previousStory(shouldShowPanelIfNeeded = false, comeForeground = true)
                initComposeView()
                FirebaseUtil.sendEventLogTapSkip(userPreference.getDeviceUUID(), FirebaseUtil.SkipType.REWIND.value)
            })
            btnPlayNext.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.NEXT)
                getVoiceAudioService().nextStory()
                initComposeView()
                FirebaseUtil.sendEventLogTapSkip(userPreference.getDeviceUUID(), FirebaseUtil.SkipType.FAST_FORWARD.value)
            })
            // When the service is IDLE, the saved next-episode story id is cleared before
            // doControl starts playback. Long clicks do nothing.
            btnPlayControl.setOnDebounceClickListener(
                doOnClick = {
                    soundModel.playEffect(SoundModel.Effect.ADJUST)
                    if (getVoiceAudioService().playbackState.value == PlaybackState.IDLE) {
                        userPreference.saveNextEpisodeStoryViewId(null)
                    }
                    getVoiceAudioService().doControl(
                        sourceScreenName = FirebaseUtil.ScreenName.PLAYER
                    )
                }, doOnLongClick = {}
            )
            // Only asks the service for the next speed. The label text changes later, through the
            // playbackSpeed subscription that calls updateSpeedLabel.
            speedLabel.setDebouncedClickListener(onClick = {
                soundModel.playEffect(SoundModel.Effect.ADJUST)
                getVoiceAudioService().incrementPlaySpeed()
            })

            // The recommendation list is looked up by id inside the included layout. If it is not
            // found, no adapter is attached and the call is skipped.
            val rvRecommendStory = layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story)
            rvRecommendStory?.adapter = storyRecommendAdapter

            // Series channels open the JALDAVEL commercial-transaction page, and all other
            // channels open the general one. The page opens through handleFunctionWhenNeedNetwork
            // and only while the activity exists.
            layoutCommercialTransactionAct.setDebouncedClickListener(onClick = {
                viewModel?.currentChannel?.get()?.let { channel ->
                    val url = if (channel.isSeries) {
                        WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL
                    } else {
                        WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT
                    }
                    context?.let {
                        it.handleFunctionWhenNeedNetwork {
                            activity?.let { activity ->
                                SettingActivity.openWebViewAppInfo(activity, url)
                            }
                        }
                    }
                }
            })
        }
        // Fills the adapters after the listeners are in place. Comments and recommendations are
        // requested only for a non-blank story viewId. The skip buttons are updated only when the
        // channel has a story.
        viewModel.currentChannel.get()?.let { channel ->
            chapterAdapter.setChannel(channel)
            channel.story?.let { story ->
                adapterCommentList.setStory(story)
                story.chapters?.let { list ->
                    chapterAdapter.addAll(list.toMutableList())
                }
                if (story.viewId.isNotBlank()) {
                    viewModel.getCommentByStoryId(story.viewId)
                    viewModel.getRecommendStoryChannels(story.viewId)
                }
                updateNextAndPreviousButton()
            }
        }
    }

    /**
     * Rebuilds the description section for the current story. When there is neither a description
     * nor hashtags, both dividers are hidden and the ComposeView gets empty content.
     */
    private fun initComposeView() {
        val story = (this.viewModel.currentChannel.get() as Channel?)?.story
        val description = story?.description

        // The section is shown when the story has a description or hashtags
        val hasHashTags = !description.isNullOrEmpty()
                || story?.hasHashTags() == true

        binding.apply {
            divider.visibility = if (hasHashTags) View.VISIBLE else View.GONE
            bottomDivider.visibility = if (hasHashTags) View.VISIBLE else View.GONE
            composeView.apply {
                if (hasHashTags) {
                    // The composition is disposed when the view tree's lifecycle is destroyed, not
                    // when the view detaches.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        PlayerBottomSheetFragmentContent(story, onClickHashtag)
                    }
                } else {
                    // Setting empty content removes anything an earlier story composed, so a
                    // previous story's description does not remain on screen.
                    setContent {
                    }
                }
            }
        }
    }

    /**
     * Closes the sheet, then opens a search for the tapped hashtag. Inside MainActivity it
     * switches to the search tab directly; from any other activity it starts MainActivity with the
     * tag in the "openSearchTab" extra. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
     * existing MainActivity in the task. Nothing happens if the fragment has no activity.
     */
    private val onClickHashtag: (String) -> Unit = { strHashTag ->
        activity?.let { activity ->
            dismissAllowingStateLoss()
            if (activity is MainActivity) {
                activity.moveToSearchTab(strHashTag)
            } else {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("openSearchTab", strHashTag)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_PLAYER_HASHTAG.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.KEYWORD.value to strHashTag
                )
            )
        }
    }

    /**
     * Cleanup runs before super.onDestroyView so that binding can still be read while adapters and
     * observers are detached.
     */
    override fun onDestroyView() {
        activity?.let { activity ->
            hideKeyboardForOwnerView(binding.root)
        }
        // Each subscription is cancelled so that service events after this point no longer reach
        // the destroyed binding.
        subscriptions.forEach { subscription ->
            subscription.unsubscribe()
        }
        subscriptions.clear()
        // The forever observer is removed by reference. It is only registered in
        // onObserverListener, so it may be null here.
        observableStoryChange?.let {
            getVoiceAudioService().storyChangeLiveData.removeObserver(it)
        }
        // The adapters live in the fragment's fields, so they are detached from the recyclers to
        // let the old views be released.
        binding.apply {
            rvComment.adapter = null
            rvChapter.adapter = null
            (layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story))?.adapter = null
        }
        super.onDestroyView()
        // Clearing the guard lets showPlayerDetail create a new sheet.
        playerBottomSheetFragment = null
    }

    /**
     * On each resume, asks for the latest data of whatever story the service is playing. Nothing
     * is requested when it has no channel or story.
     */
    override fun onResume() {
        super.onResume()
        getVoiceAudioService().currentChannel?.story?.let { story ->
            viewModel.getLatestStory(story.viewId)
        }
    }

    /**
     * Looked up from the application singleton on every call, not cached.
     */
    private fun getVoiceAudioService() = PlayerApplication.instance.getAudioService()

    /**
     * Giving the binding a lifecycle owner lets LiveData used in layout expressions refresh the
     * views.
     */
    override fun setBindingLayout() {
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
    }

    /**
     * Registers every observer, whether it belongs to the service, to this fragment's view model
     * or to the host activity's view model. The host observers are skipped entirely when
     * parentActivityViewModelShare returns null.
     */
    override fun onObserverListener() {
        // Refreshes everything only on a true value. False values are ignored.
        val observerChange = object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    updateData()
                }
            }
        }
        observableStoryChange = observerChange
        getVoiceAudioService().storyChangeLiveData.observeForever(observerChange)
        // Rebuilds the description section, then posts null to mark the value as handled.
        // postValue is asynchronous, so the reset lands after this callback returns.
        viewModel.doneFetchDescription.observeNonNull(this) {
            initComposeView()
            viewModel.doneFetchDescription.postValue(null)
        }
        // The pair's first value is the comment list and the second is an update flag, and the
        // adapter receives both. The review prompt is checked first, on every new list.
        viewModel.commentsOfStoryLiveData.observeNonNull(this) {
            if (afterSendComment && baseViewModel.shouldPromptAppReview()) {
                afterSendComment = false
                PromptRateDialog.showDialog(childFragmentManager, this@PlayerBottomSheetFragment)
                FirebaseUtil.sendEventLogPromptRate(
                    FirebaseUtil.EventName.IMPS_REVIEW_REQUEST,
                    baseViewModel.uuid,
                    baseViewModel.addThenGetCountPromptRate()
                )
                // Posting null marks the rate pop-up value as handled after the prompt is shown
                // and logged.
                baseViewModel.ratePopUpLiveData.postValue(null)
            }

            val list = it.first
            val update = it.second
            adapterCommentList.updateAllComment(list, update)
        }
        // On a server error, the error dialog is shown, the value is reset and no reload happens.
        // Any other message reloads the comments first, then shows the dialog that matches it.
        // setValue(null) resets the value at once, so the message is not handled again.
        viewModel.messageSendComment.observeNonNull(this) {
            if (it == MessageType.MESSAGE_RESPONSE_ERROR) {
                context?.let { context -> context.showDialogConfirm(getString(R.string.error_connect_server)) }
                viewModel.messageSendComment.setValue(null)
                return@observeNonNull
            }
            reloadComment()
            when (it) {
                MessageType.MESSAGE_BLOCK_SUCCESS -> {
                    context?.let { context -> context.showDialogConfirm(getString(R.string.message_block_success)) }
                }
                MessageType.MESSAGE_SEND_COMMENT_SUCCESS -> {
                    val channel = this.viewModel.currentChannel.get() as Channel?
                    if (channel != null && channel.isCommentApproval) {
                        context?.let { context -> context.showDialogConfirm(getString(R.string.message_comment_need_approval)) }
                    }
                }
                else -> {}
            }
            viewModel.messageSendComment.setValue(null)
        }
        // On a failed like or unlike of a comment, the adapter redraws that comment, then the
        // error value is reset to null.
        viewModel.commentLikeError.observeNonNull(this) {
            adapterCommentList.notifyChanged(it)
            viewModel.commentLikeError.postValue(null)
        }

        viewModel.commentUnLikeError.observeNonNull(this) {
            adapterCommentList.notifyChanged(it)
            viewModel.commentUnLikeError.postValue(null)
        }

        // Host-level follow results arrive by channel viewId, and only a result that matches the
        // channel shown here updates its follow status.
        parentActivityViewModelShare()?.channelFollowSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    channel.updateStatusFollow(true)
                }
            }
        }

        parentActivityViewModelShare()?.channelUnFollowSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    channel.updateStatusFollow(false)
                }
            }
        }

        // Uses plain observe, so every emitted list is handled. An empty list hides the section.
        // Otherwise the adapter gets the list and the story ids are logged comma-joined: ids 3, 7
        // and 9 give "3,7,9". A null id is appended as the text "null" by StringBuilder.
        viewModel.recommendStoryChannels.observe(this) { channelRelateList ->
            if (channelRelateList.isEmpty()) {
                binding.layoutRecommendStory.root.visibility = View.GONE
            } else {
                binding.layoutRecommendStory.root.visibility = View.VISIBLE
                storyRecommendAdapter.addAllData(channelRelateList)
                val storyIdList = StringBuilder()
                channelRelateList.forEach {
                    storyIdList.append(it.story?.id)
                    if (it != channelRelateList.last()) {
                        storyIdList.append(",")
                    }
                }
                val bundle = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.STORY_LIST.value to storyIdList.toString(),
                    FirebaseUtil.ParamKey.CATEGORY_ID.value to FirebaseUtil.CategoryId.Recommend.value
                )
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.IMPS_PLAYER_STORY_SECTION.value, bundle)
            }
        }

        // A failed clip sets the shown story back to not clipped if it matches. Either way, the
        // same story is marked not clipped in the recommendation list, and the error value is
        // reset.
        parentActivityViewModelShare()?.storyClippedErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateStateClip(false)
                }
            }
            storyRecommendAdapter.updateClip(it, false)
            parentActivityViewModelShare()?.storyClippedErrorLiveData?.postValue(null)
        }

        // A failed unclip sets the shown story back to clipped. Unlike the clip error, it neither
        // touches the recommendations nor resets the value.
        parentActivityViewModelShare()?.storyUnClippedErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateStateClip(true)
                }
            }
        }

        // Success results confirm the state that matches the action. Clip results carry an object
        // whose storyViewId is compared with the shown story's viewId.
        parentActivityViewModelShare()?.storyClippedSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it.storyViewId == channel.story?.viewId) {
                    viewModel.updateStateClip(true)
                }
            }
        }

        parentActivityViewModelShare()?.storyUnClippedSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it.storyViewId == channel.story?.viewId) {
                    viewModel.updateStateClip(false)
                }
            }
        }

        // Like results carry the story viewId directly. Success sets the matching state, and an
        // error below sets the opposite one.
        parentActivityViewModelShare()?.storyLikeSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
        }

        parentActivityViewModelShare()?.storyUnLikeSuccessLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
        }

        // A failed follow sets the channel back to not followed, and a failed unfollow sets it
        // back to followed. Only the channel whose viewId matches is affected.
        parentActivityViewModelShare()?.channelFollowErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(false)
                }
            }
        }

        parentActivityViewModelShare()?.channelUnFollowErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(true)
                }
            }
        }

        // A failed like leaves the story unliked, and a failed unlike leaves it liked.
        parentActivityViewModelShare()?.storyLikeErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
        }

        parentActivityViewModelShare()?.storyUnLikeErrorLiveData?.observeNonNull(this) {
            (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
        }
    }

    /**
     * Full refresh for the service's current channel. It resets the comment list height, copies
     * the channel into the view model and the adapters, requests comments, and then requests
     * recommendations, description and latest data for the story. It does nothing when the service
     * has no channel.
     */
    private fun updateData() {
        getVoiceAudioService().currentChannel?.let { channel ->
            binding.apply {
                rvComment.updateLayoutParams {
                    // Resets the comment list height to wrap its content before new comments are
                    // loaded.
                    height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                }
                chapterAdapter.setChannel(channel)
            }
            getChannel(channel)
            getChapters(channel)
            getComment(channel)
            channel.story?.let { story ->
                adapterCommentList.setStory(story)
                chapterAdapter.setStoryStatus(story)
                viewModel.getRecommendStoryChannels(story.viewId)
                viewModel.getStoryDescription(story.viewId)
                viewModel.getLatestStory(story.viewId)
            }
        }
    }

    /**
     * Stores the channel in storyChannelCurrent and in the view model, requests its story
     * description, and shows the follow area only when the channel is not yet followed. The
     * support section is then configured for this channel.
     */
    private fun getChannel(channel: Channel?) {
        channel?.let {
            storyChannelCurrent = channel
            viewModel.currentChannel.set(channel)
            channel.story?.let { story ->
                viewModel.getStoryDescription(story.viewId)
            }
            viewModel.needShowFollowArea.set(!channel.isFollowing)
            binding.layoutSupportSection.apply {
                // The support views are passed together with the channel. The support callback
                // opens the tip dialog for this story and logs the tap. The how-to callback opens
                // supportRepletionUrl only when it is set.
                setSupportSection(
                    listOf<View>(
                        root,
                        layoutSupportMessage, ivAvatar, tvMessage,
                        btnGiveSupport, tvRepletionDescription
                    ),
                    channel,
                    onClickSupport = {
                        SelectTipDialog.showDialog(
                            childFragmentManager,
                            channel,
                            FirebaseUtil.ScreenName.PLAYER,
                            SourceTippingType.STORY,
                            storyId = channel.story?.id,
                            storyShareUrl = channel.story?.shareUrl
                        )
                        FirebaseUtil.sendEventLogTapGiveSupport(
                            userPreference.getDeviceUUID(), FirebaseUtil.ScreenName.PLAYER, channel)
                    },
                    onClickHowTo = {
                        context?.let { context ->
                            channel.supportRepletionUrl?.let { url ->
                                SettingActivity.openWebViewArticle(context, url)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onLinkError() {

    }

    /**
     * Profile, browser, story and channel links close the sheet before opening their target. Live
     * and other links open without closing it.
     */
    override fun onTapLinkProfile(userViewId: String) {
        dismissAllowingStateLoss()
        getActivity()?.let {
            ChannelActivity.openProfilePage(it, userViewId)
        }
    }

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        dismissAllowingStateLoss()
        getActivity()?.let {
            it.openExternalBrowser(linkUrlBrowser)
        }
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        dismissAllowingStateLoss()
        getActivity()?.let {
            ChannelActivity.openStoryDetail(it, null, null, channelViewId = channelViewId, storyViewId = storyViewId)
        }
    }

    override fun onTapLinkChannel(channelViewId: String) {
        dismissAllowingStateLoss()
        getActivity()?.let {
            ChannelActivity.openChannelDetail(it, channelId = channelViewId)
        }
    }

    /**
     * An empty live id is ignored. Any other id is parsed with toInt, so it must be a decimal
     * integer.
     */
    override fun onTapLinkLive(liveId: String) {
        if (liveId.isNotEmpty()) {
            getActivity()?.let {
                LiveActivity.startActivity(it, liveId.toInt(), animated = true)
            }
        }
    }

    override fun onTapLinkOther(linkUrl: String) {
        getActivity()?.let {
            SettingActivity.openWebViewArticle(it, linkUrl)
        }
    }

    /**
     * Opens the profile in the matching app helper. Host types not listed here do nothing.
     */
    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        getActivity()?.let {
            when (snsHostType) {
                SnsHostType.FACEBOOK -> it.openSnsFacebookProfile(snsProfileId)
                SnsHostType.TWITTER -> it.openSnsTwitterProfile(snsProfileId)
                SnsHostType.INSTAGRAM -> it.openSnsInstagramProfile(snsProfileId)
                SnsHostType.LINE -> it.openSnsLineProfile(snsProfileId)
                else -> {}
            }
        }
    }

    /**
     * Picks the activity-scoped view model that matches the host: baseViewModel in MainActivity,
     * channelViewModel in ChannelActivity. Any other host gets null, which turns every follow,
     * like, clip and rating call made through it into a no-op.
     */
    internal fun parentActivityViewModelShare() : BasePlayerAppViewModel? {
        val activity = getActivity()
        if (activity is MainActivity) {
            return baseViewModel
        } else if (activity is ChannelActivity) {
            return channelViewModel
        }
        return null
    }

    /**
     * Records the skip choice and logs it only when the host view model has a uuid.
     */
    override fun onTapSkip() {
        parentActivityViewModelShare()?.setSelectTypeRate(TypeRate.SKIP)
        parentActivityViewModelShare()?.uuid?.let {
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_NOT_ANSWER, it)
        }
    }

    /**
     * Runs through handleFunctionWhenNeedNetwork: it records the cheer choice, opens the store
     * page with an ACTION_VIEW intent on a market: URI, then logs. requireContext throws if the
     * fragment is detached.
     */
    override fun onTapCheer() {
        requireContext().handleFunctionWhenNeedNetwork {
            parentActivityViewModelShare()?.setSelectTypeRate(TypeRate.CHEER)
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.jaldavel.app.player&reviewId=0")))
            parentActivityViewModelShare()?.uuid?.let {
                FirebaseUtil.sendEventLogPromptRate(
                    FirebaseUtil.EventName.TAP_REVIEW_CHEER, it)
            }
        }
    }

    /**
     * Asks the host activity to open the survey, if it is a MainActivity or a ChannelActivity,
     * then closes the sheet and logs the choice.
     */
    override fun onTapSendSurvey() {
        requireContext().handleFunctionWhenNeedNetwork {
            parentActivityViewModelShare()?.setSelectTypeRate(TypeRate.SEND_SURVEY)
            getActivity()?.let {
                if (it is MainActivity) {
                    it.openSurveyWebView()
                }
                if (it is ChannelActivity) {
                    it.openSurveyWebView()
                }
            }
            dismissAllowingStateLoss()
            parentActivityViewModelShare()?.uuid?.let {
                FirebaseUtil.sendEventLogPromptRate(
                    FirebaseUtil.EventName.TAP_REVIEW_SEND_OPINION, it)
            }
        }
    }

    /**
     * The label text comes from the view model's formatting of the current speed.
     */
    private fun updateSpeedLabel() {
        binding.speedLabel.text = viewModel.getSpeedLabelValue()
    }

    /**
     * Finds the chapter whose id matches the service's current item. If its play log's maxPlayTime
     * is at most the service duration, it raises maxPlayTime to that duration and redraws the
     * progress ring. For example, maxPlayTime 120 with duration 180 becomes 180. duration.value is
     * dereferenced with !!, so it must hold a value.
     */
    private fun updateStoryMaxPlayTime() {
        (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
            channel.story?.let { story ->
                story.chapters?.let { list ->
                    val sceneCurrent = list.firstOrNull { chapter ->
                        val currentArticle = getVoiceAudioService().currentItem
                        (currentArticle != null
                                && chapter.id == currentArticle.id)
                    }
                    if (sceneCurrent != null) {
                        val timePlayLog = sceneCurrent.playLog
                        if (timePlayLog != null) {
                            if (timePlayLog.maxPlayTime <= getVoiceAudioService().duration.value!!.toInt()) {
                                timePlayLog.maxPlayTime = getVoiceAudioService().duration.value!!.toInt()
                                updateProgressView()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Six service streams drive the UI: playback state and playWhenReady redraw the play icon,
     * seek progress updates max play time, a change of item refreshes buttons and data, a change
     * of story redraws progress, and speed redraws the label. Every error handler is empty, so an
     * error ends that stream's updates without any message.
     */
    private fun addSubscriptions() {
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                getVoiceAudioService().playbackState.subscribe(
                    { changeStatusIcon() },
                    {}
                )
            )
        )
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                getVoiceAudioService().playWhenReady.subscribe(
                    { changeStatusIcon() },
                    {}
                )
            )
        )
        subscriptions.add(
            getVoiceAudioService().seekBarProgressChange.subscribe(
                { updateStoryMaxPlayTime() },
                {}
            )
        )
        // The skip buttons are updated before the full refresh.
        subscriptions.add(
            getVoiceAudioService().activePlayItemChanged.subscribe(
                {
                    updateNextAndPreviousButton()
                    updateData()
                },
                {}
            )
        )
        subscriptions.add(
            getVoiceAudioService().activeStoryChanged.subscribe(
                { updateProgressView() },
                {}
            )
        )
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                getVoiceAudioService().playbackSpeed.subscribe(
                    { updateSpeedLabel() },
                    {}
                )
            )
        )
    }

    /**
     * The play button is selected only when the story shown here is the one the service is playing
     * and playWhenReady is true. In every other case it is deselected.
     */
    private fun changeStatusIcon() {
        if (storyChannelCurrent.story?.viewId
            == getVoiceAudioService().currentChannel?.story?.viewId
        ) {
            binding.btnPlayControl.isSelected = true
            val isPlaying = getVoiceAudioService().playWhenReady.value!!
            if (!isPlaying) {
                binding.btnPlayControl.isSelected = false
            } else {
                binding.btnPlayControl.isSelected = true
            }
        } else {
            binding.btnPlayControl.isSelected = false
        }
    }

    /**
     * Copies the service's playback context into the chapter adapter: the channel list, topic id,
     * play source and item type. Each value is set only when the service returns it.
     */
    private fun setDataForChapters() {
        getVoiceAudioService().channelList?.let { channelList ->
            chapterAdapter.setChannelList(channelList)
        }
        getVoiceAudioService().topicId?.let { topicId ->
            chapterAdapter.topicId = topicId.toInt()
        }
        getVoiceAudioService().playSource?.let { playSource ->
            chapterAdapter.setPlayStartSource(playSource)
        }
        getVoiceAudioService().getItemType()?.let { itemType ->
            chapterAdapter.setItemType(itemType)
        }
    }

    /**
     * Rx callbacks may arrive off the main thread, so the progress view is updated through
     * runOnUiThread.
     */
    private fun updateProgressView() {
        runOnUiThread {
            binding.progressCircular.updateProgress(
                (this@PlayerBottomSheetFragment.viewModel.currentChannel.get() as Channel?)?.story
            )
        }
    }

    /**
     * Enables previous and next according to whether any playable story exists in that direction
     * of the service's list. The service can force top-to-bottom order; otherwise the user's saved
     * order applies. Any order value other than the two handled leaves both buttons as they were.
     */
    private fun updateNextAndPreviousButton() {
        getVoiceAudioService().currentChannel?.let { currentChannel ->
            currentChannel.story?.let {
                // A null list counts as size 0. Then currentPosition < -1 is never true, so next
                // is disabled.
                val channelSize = getVoiceAudioService().getCurrentChannelList()?.size ?: 0
                val currentChannelList = getVoiceAudioService().getCurrentChannelList()
                val currentPosition = getVoiceAudioService().currentStoryIndex
                // A position counts as playable only if the list exists and its story reports
                // isAblePlay. A null list counts as not playable.
                fun isAblePlay(position: Int): Boolean = currentChannelList?.get(position)?.isAblePlay() ?: false
                val typePlayOrder: TypePlayOrder = if (getVoiceAudioService().isPlayOrderTopToBottom()) {
                    TypePlayOrder.PLAY_TO_DOWN
                } else {
                    userPreference.getTypePlayOrder()
                }
                when(typePlayOrder) {
                    // Top to bottom, with 5 stories at index 2: back is enabled if index 0 or 1 is
                    // playable, and next if index 3 or 4 is. At index 0, back is disabled
                    // outright.
                    TypePlayOrder.PLAY_TO_DOWN -> {
                        if (currentPosition > 0) {
                            binding.btnPlayBack.enableButton(true)
                            // Once the flag is true, later positions are skipped without calling
                            // isAblePlay.
                            var channelPrevValid = false
                            (0..<currentPosition).forEach {
                                if (!channelPrevValid) {
                                    channelPrevValid = isAblePlay(it)
                                }
                            }
                            if (!channelPrevValid) {
                                binding.btnPlayBack.enableButton(false)
                            }
                        } else {
                            binding.btnPlayBack.enableButton(false)
                        }
                        if (currentPosition < channelSize - 1) {
                            binding.btnPlayNext.enableButton(true)
                            var channelNextValid = false
                            ((currentPosition + 1)..<channelSize).forEach {
                                if (!channelNextValid) {
                                    channelNextValid = isAblePlay(it)
                                }
                            }
                            if (!channelNextValid) {
                                binding.btnPlayNext.enableButton(false)
                            }
                        } else {
                            binding.btnPlayNext.enableButton(false)
                        }
                    }
                    // Bottom to top mirrors the other case. At index 2 of 5, back looks at indexes
                    // 3 and 4 and next at indexes 0 and 1. At the last index, back is disabled.
                    TypePlayOrder.PLAY_TO_UP -> {
                        if (currentPosition < channelSize - 1) {
                            binding.btnPlayBack.enableButton(true)
                            var channelBackValid = false
                            ((currentPosition + 1)..<channelSize).forEach {
                                if (!channelBackValid) {
                                    channelBackValid = isAblePlay(it)
                                }
                            }
                            if (!channelBackValid) {
                                binding.btnPlayBack.enableButton(false)
                            }
                        } else {
                            binding.btnPlayBack.enableButton(false)
                        }
                        if (currentPosition > 0) {
                            binding.btnPlayNext.enableButton(true)
                            var channelForwardValid = false
                            (0..<currentPosition).forEach {
                                if (!channelForwardValid) {
                                    channelForwardValid = isAblePlay(it)
                                }
                            }
                            if (!channelForwardValid) {
                                binding.btnPlayNext.enableButton(false)
                            }
                        } else {
                            binding.btnPlayNext.enableButton(false)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Opens the report screen for the comment from the host activity, if there is one.
     */
    override fun onReport(item: Comment) {
        activity?.let {
            ChannelActivity.openReportDetail(it, item)
        }
    }

    /**
     * Confirms before blocking, with the commenter's name filling both placeholders of the
     * message. The block itself runs through handleFunctionWhenNeedNetwork and only while a
     * context exists.
     */
    override fun onBlock(item: Comment) {
        context?.let { ctx ->
            DialogUtils.showDialog(
                ctx,
                getString(R.string.title_dialog_block),
                String.format(getString(R.string.message_confirm_block_comment), item.userName, item.userName),
                getString(R.string.text_block),
                getString(R.string.text_cancel),
                {
                    context?.let {
                        it.handleFunctionWhenNeedNetwork {
                            BlockUserAction(this@PlayerBottomSheetFragment, item).invoke()
                        }
                    }
                }
            )
        }
    }

    /**
     * Confirms before deleting. The delete runs through handleFunctionWhenNeedNetwork with the
     * current context.
     */
    override fun onDelete(item: Comment) {
        context?.let { ctx ->
            DialogUtils.showDialog(
                ctx,
                getString(R.string.title_dialog_delete),
                getString(R.string.message_confirm_deleted_comment),
                getString(R.string.text_delete),
                getString(R.string.text_cancel),
                {
                    context?.let { context ->
                        context.handleFunctionWhenNeedNetwork {
                            DeleteCommentAction(this@PlayerBottomSheetFragment, item).invoke()
                        }
                    }
                }
            )
        }
    }

    /**
     * Closes the sheet first, then opens the story detail with comment entry on. When a comment is
     * given, it is passed as the reply target. The tap is logged only when the channel has a
     * story.
     */
    private fun moveToStoryDetailForComment(comment: Comment? = null) {
        dismissAllowingStateLoss()
        viewModel.currentChannel.get()?.let { channel ->
            getActivity()?.let { fragmentActivity ->
                ChannelActivity.openStoryDetail(fragmentActivity, channel, replyComment = comment, isSendComment = true)
            }
            channel.story?.let { story ->
                FirebaseUtil.sendEventLogTapCommentSection(FirebaseUtil.ScreenName.PLAYER, channel, story, FirebaseUtil.TapPlace.COMMENT_SECTION)
            }
        }
    }

    /**
     * Requests the current story's comments again, but only when its viewId is not blank.
     */
    private fun reloadComment() {
        (this.viewModel.currentChannel.get() as Channel?)?.let { channel ->
            channel.story?.let { story ->
                if (story.viewId.isNotBlank()) {
                    viewModel.getCommentByStoryId(story.viewId)
                }
            }
        }
    }

    /**
     * Closes the sheet, then opens the reply thread in the host activity: ChannelActivity swaps
     * the reply fragment into its content container, and MainActivity opens it itself. The
     * callback writes the updated comment back into this fragment's comment adapter at the given
     * position.
     */
    internal fun moveToReplyComment(
        comment: Comment,
        position: Int,
        autoScrollToBottom: Boolean = false
    ) {
        dismissAllowingStateLoss()
        viewModel.currentChannel.get()?.let { channelCurrent ->
            when (getActivity()) {
                is ChannelActivity -> {
                    (getActivity() as ChannelActivity).replaceFragmentReordered(
                        R.id.container_content,
                        ReplyCommentFragment.instance(comment.id, autoScrollToBottom) {
                            adapterCommentList.updateComment(it)
                            adapterCommentList.notifyItemChanged(position)
                        }
                    )
                }
                is MainActivity -> {
                    (getActivity() as MainActivity).openReplyComment(comment.id, autoScrollToBottom) {
                        adapterCommentList.updateComment(it)
                        adapterCommentList.notifyItemChanged(position)
                    }
                }
            }
            // The reply tap is logged only when the current channel has a story, whichever
            // activity hosts the sheet.
            channelCurrent.story?.let { story ->
                FirebaseUtil.sendEventLogTapCommentSection(
                    FirebaseUtil.ScreenName.PLAYER, channelCurrent, story, FirebaseUtil.TapPlace.REPLY)
            }
        }
    }

}
