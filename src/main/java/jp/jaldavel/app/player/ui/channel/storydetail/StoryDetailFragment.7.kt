package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.setImageClickListenerGuarded
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ItemChannelStoryAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.NotificationType
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.setMarginBottom
import jp.jaldavel.app.player.utils.setSupportSection
import jp.jaldavel.app.player.utils.showDialogConfirm

/**
 * Story detail screen. It renders one story, its chapters, comments and recommendations, and takes
 * callbacks from comment, chapter, purchase, rating and footer dialogs.
 */
class StoryDetailFragment :
    BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener,
    TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    val handler = Handler(Looper.getMainLooper())
    lateinit var chapterAdapter: ChapterAdapter

    /**
     * Three states: true means the screen was opened to write a comment. The first comment load
     * then scrolls to comments and opens the keyboard, and afterwards the value is set back to
     * null so later reloads do nothing.
     */
    private var isSendCommentOpen: Boolean? = null
    var afterSendComment: Boolean = false
    var source: VoiceAudioService.PlayStartSource? = null
    private var itemType: StoryChannelAdapter.ItemType? = null
    private var notificationTypeOpen: NotificationType? = null
    /**
     * Time of the last coin-consumption dialog, used as a one-second throttle. It starts at 0, so
     * the first event always passes.
     */
    private var impsLogLastSendTime: Long = 0

    /**
     * Wires all observers. Most channelViewModel events carry a viewId and are ignored unless it
     * matches the story or channel on screen.
     */
    override fun onObserverListener() {
        observeNonNull(viewModel.editingComment, this) {
            // Sending needs non-blank text of at most 250 characters. For example, 251 characters
            // or "   " both disable the button.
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
            // Visibility follows the raw length, so a whitespace-only draft still shows its
            // counter (e.g. "3/250") while the button stays disabled.
            if (it.isNotEmpty()) {
                binding.tvCountLength.setVisible()
            } else {
                binding.tvCountLength.setGone()
            }
        }
        observeNonNull(viewModel.commentsOfStoryLiveData, this) { pair ->
            val hasMorePage = pair.second
            adapterCommentList.updateAllComment(pair.first, hasMorePage)
            // Only the notification or send-comment entry paths scroll. The 200 ms delay gives the
            // updated list time to lay out so the title's y position is current.
            if (notificationTypeOpen?.value == NotificationType.Comment.value || isSendCommentOpen == true) {
                // Wait for the comment list to be laid out before scrolling to it
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.appbar.j(false, true)
                    binding.scrollView.smoothScrollToY(binding.tvTitleComment.y.toInt())
                    // Cleared so later comment reloads do not scroll again.
                    notificationTypeOpen = null
                    if (isSendCommentOpen == true) {
                        (arguments?.getSerializable("COMMENT") as Comment?)?.let {
                            viewModel.replyComment.set(it)
                        }
                        showKeyboardComment()
                    }
                    isSendCommentOpen = null
                    // The rating prompt waits until after the scroll in this branch. The else
                    // branch below shows it immediately, and both reset the flag so it shows once
                    // per send.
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
        observeNonNull(viewModel.isLoading, this) {
            channelViewModel.isLoading.set(it)
            if (!it) binding.refreshLayout.isRefreshing = false
        }
        // On error the comments are not reloaded. The value is reset so a redelivered error does
        // not show again.
        observeNonNull(viewModel.messageSendRequestComment, this) { type ->
            if (type == MessageType.MESSAGE_RESPONSE_ERROR) {
                showError()
                viewModel.messageSendRequestComment.value = null
                return@observeNonNull
            }
            // Every non-error message reloads comments, including types that fall to the empty
            // else.
            reloadComment()
            when (type) {
                MessageType.MESSAGE_SEND_COMMENT_SUCCESS -> {
                    (o2.f(this@StoryDetailFragment) as Channel?)?.let {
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
        viewModel.storyDetail.observe(this) { story ->
            if (story != null) {
                // The trial flag must be set before purchase handling runs. The coin-consumption
                // observer reads it to decide whether to rebuild the play queue.
                if (story.isTrialListening) {
                    viewModel.setIsTrialStoryBeforePurchased()
                }
                binding.tvPrice.text = story.price.coinPrice.formatCurrency()
                binding.refreshLayout.isRefreshing = false
                // Without a storyChannel, chapters, analytics and the footer are all skipped for
                // this update.
                viewModel.storyChannel.get()?.let { channel ->
                    channel.story = story
                    chapterAdapter setChannel channel
                    story.chapters?.let {
                        chapterAdapter.setStoryStatus(story)
                        chapterAdapter.addAll(it.asSequence(), true)
                    }
                    updateStoryMaxPlayTime()
                    adapterCommentList.setStory(story)
                    viewModel.isNeedShowFollowArea.set(!channel.isFollowing)
                    (activity as? ChannelActivity)?.run {
                        // The stay-free footer and the mini-player margin are mutually handled.
                        // The 60dp margin applies only when the footer is hidden and the mini
                        // player is visible.
                        if (channel.isStayFreeTicket) {
                            binding.viewStayFreeTicketFooter.setVisible()
                        } else {
                            binding.viewStayFreeTicketFooter.setGone()
                            if (binding.viewMiniPlayer.isVisible) {
                                binding.containerContent setMarginBottom R.dimen._60dp
                            } else {
                                binding.containerContent setMarginBottom R.dimen._0dp
                            }
                        }
                    }

                    val data = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                        FirebaseUtil.ParamKey.STORY_ID.value to story.id,
                        FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
                    )

                    // Series (PGC) channels reset continuous play so the queue holds exactly this
                    // story, and their impression log gets status and time fields. Other channels
                    // log the base bundle.
                    val dataImpsWithEachType = if (channel.isSeries) {
                        ContinuousPlayData.clearStoriesChannels()
                        // With no source, the channel list is left cleared and only the story list
                        // is filled.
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
                    // This depends on the footer visibility set just above in the same pass, so
                    // that block must run first.
                    if ((activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.isVisible == true) {
                        FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(channel, "story_detail")
                    }
                }
                setSupportSection(
                    items = listOf(
                        binding.layoutSupportSection.root,
                        binding.layoutSupportSection.layoutSupportMessage,
                        binding.layoutSupportSection.ivAvatar,
                        binding.layoutSupportSection.tvMessage,
                        binding.layoutSupportSection.btnGiveSupport,
                        binding.layoutSupportSection.tvRepletionDescription,
                    ),
                    channel = o2.f(this@StoryDetailFragment) as Channel?,
                    clickSendMessage = supportMessageAction(story),
                    clickGiveSupport = supportGiveAction(),
                )
                binding.btnLike.setImageClickListenerGuarded(
                    clickGuard = likeClickGuard(story),
                    errorAction = likeErrorAction(),
                    okAction = likeOkAction(),
                )
                // The compose view is built only when there is a description or hashtags to show.
                if (!story.description.isNullOrEmpty() || story.hasHashTags()) initComposeView()
                setStayFreeTicketInfo()
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        }

        viewModel.recommendStoryChannels.observe(this) {
            if (it.isEmpty()) {
                binding.layoutRecommendStory.root.visibility = View.GONE
            } else {
                binding.layoutRecommendStory.root.visibility = View.VISIBLE
                storyRecommendAdapter addAllData it
                // One timestamp is shared by every segment so they log the same SEGMENT_UID. If
                // the ids split into 3 lists, they log indices 1, 2 and 3 with that one uid.
                val timeStamp = System.currentTimeMillis()
                // A story-less channel contributes the string "null", because toString on a null
                // receiver returns it.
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
        observeNonNull(viewModel.commentLikeError, this) { data ->
            adapterCommentList.notifyChanged(data)
            viewModel.commentLikeError.postValue(null)
        }

        observeNonNull(viewModel.commentUnLikeError, this) { data ->
            adapterCommentList.notifyChanged(data)
            viewModel.commentUnLikeError.postValue(null)
        }

        // When it is false, nothing is done and the flag is not reset.
        observeNonNull(viewModel.isCoinConsumeReloaded, this) {
            if (it) {
                val now = System.currentTimeMillis()
                // Show the completion dialog at most once per second
                if (now - impsLogLastSendTime >= 1000L) {
                    (o2.f(this@StoryDetailFragment) as Channel?)?.let { channel ->
                        if (viewModel.isTrialStoryBeforePurchased.value == true) {
                            // Before purchase, a trial story's queue and chapter channel are
                            // rebuilt so playback continues with the purchased story.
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
                            coinConsumptionAction(channel),
                            coinConsumptionDismiss,
                        )
                    }
                    // Updated even if no channel was found, so the next second is throttled either
                    // way.
                    impsLogLastSendTime = now
                }
                // Reset even when throttled, so a suppressed event is dropped, not deferred.
                viewModel.resetIsCoinConsumeReloaded()
            }
        }

        observeNonNull(channelViewModel.storyClippedSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it.storyViewId) {
                viewModel.updateStateClip(true)
            }
        }

        // This stream has a second observer below. Both run for each error, and the null posted
        // there reaches this observer, where it is skipped by the null check.
        channelViewModel.storyClippedErrorLiveData.observe(this) {
            it?.let { storyViewId ->
                storyRecommendAdapter.updateClip(storyViewId, add = false, clipped = true)
            }
        }

        observeNonNull(channelViewModel.storyUnClippedSuccessLiveData, this) {
            if (viewModel.storyChannel.get()?.story?.viewId == it.storyViewId) {
                viewModel.updateStateClip(false)
            }
        }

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

        observeNonNull(channelViewModel.storyLikeSuccessLiveData, this) { viewId ->
            (o2.f(this@StoryDetailFragment) as Channel?)?.let {
                if (viewId == it.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
        }

        observeNonNull(channelViewModel.storyUnLikeSuccessLiveData, this) { viewId ->
            (o2.f(this@StoryDetailFragment) as Channel?)?.let {
                if (viewId == it.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
        }

        channelViewModel.isKeyboardVisible.observe(this) {
            (activity as? ChannelActivity)?.visibleMiniPlayer(!it)
            // Pull-to-refresh interception is turned off while the keyboard is up and restored
            // when it hides.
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
                // An empty draft drops the reply target and the stored unsent comment. Any other
                // draft, even whitespace only, is saved.
                if (viewModel.editingComment.value.isNullOrEmpty()) {
                    viewModel.replyComment.set(null)
                    viewModel.clearUnsentComment()
                } else {
                    viewModel.saveUnsentComment()
                }
                viewModel.isShowingKeyboard.set(false)
            }
        }

        // Clip and unclip errors roll back the clip state set before the request, restoring the
        // opposite value.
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

        // Like and unlike errors restore the previous like state. Each error stream is posted back
        // to null after handling.
        observeNonNull(channelViewModel.storyLikeErrorLiveData, this) {
            (o2.f(this@StoryDetailFragment) as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(false)
                }
            }
            channelViewModel.storyLikeErrorLiveData.postValue(null)
        }

        observeNonNull(channelViewModel.storyUnLikeErrorLiveData, this) {
            (o2.f(this@StoryDetailFragment) as Channel?)?.let { channel ->
                if (it == channel.story?.viewId) {
                    viewModel.updateLikeStory(true)
                }
            }
            channelViewModel.storyUnLikeErrorLiveData.postValue(null)
        }

        // Follow and unfollow errors restore the previous follow state for the shown channel only.
        observeNonNull(channelViewModel.channelFollowErrorLiveData, this) {
            (o2.f(this@StoryDetailFragment) as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(false)
                }
            }
            channelViewModel.channelFollowErrorLiveData.postValue(null)
        }

        observeNonNull(channelViewModel.channelUnFollowErrorLiveData, this) {
            (o2.f(this@StoryDetailFragment) as Channel?)?.let { channel ->
                if (it == channel.viewId) {
                    viewModel.updateFollowState(true)
                }
            }
            channelViewModel.channelUnFollowErrorLiveData.postValue(null)
        }

        // Only 403 shows the non-cancelable ticket error dialog. Any other code is just cleared.
        observeNonNull(viewModel.zeroYenPlusSpendStatusCode, this) { statusCode ->
            if (statusCode != null && statusCode == 403) {
                DialogUtils.showDialog(
                    requireContext(),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
                    onPositive = zeroYenDialogPositive,
                    onNegative = zeroYenDialogNegative,
                    cancelable = false,
                    cancelOnTouchOutside = false,
                )
            }
            viewModel.zeroYenPlusSpendStatusCode.postValue(null)
        }
    }
}
