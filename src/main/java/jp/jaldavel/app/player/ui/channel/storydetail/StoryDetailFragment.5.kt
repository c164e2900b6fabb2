package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Handler

import androidx.core.os.bundleOf

import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportActivity
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.setFollowStatus

class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
        CommentActionDialog.ActionCommentListener,
        TapToLinkListener,
        ChapterItemView.SeekBarTrackingEvent,
        PromptRateListener,
        PurchaseCompletionDialog.PurchaseCompletionListener,
        PayStoryPurchaseCompletionDialog.CompleteListener,
        ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    private fun registerStoriesActionBroadcast() {
        // Registers only once per fragment. A second call while a receiver is held is ignored, so
        // each broadcast is handled once.
        if (context != null && storyBroadCastReceiver == null) {
            context?.let {
                storyBroadCastReceiver =
                        StoryBroadCastReceiver.registerStoryBroadCast(it, object : StoryBroadCastReceiver.StoryActionListener {
                            override fun onLiked(storyId: String) {
                                // Broadcasts arrive for any story, so only the one matching the
                                // shown story's viewId changes this screen.
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateLikeStory(true)
                            }

                            override fun onUnLiked(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateLikeStory(false)
                            }

                            // History updates need no change on this screen.
                            override fun onUpdateHistory() {}
                            override fun onClipped(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateStateClip(true)
                            }

                            override fun onUnClipped(storyId: String) {
                                if (viewModel.storyChannel.get()?.story?.viewId == storyId) viewModel.updateStateClip(false)
                            }

                            override fun onUnFollowed(channelId: String) {
                                // Channel events are matched against the channel's own viewId, not
                                // the story's.
                                if (viewModel.storyChannel.get()?.viewId == channelId) {
                                    // The channel returned by setFollow is stored back, so the
                                    // observable notifies its bindings. The follow area is shown
                                    // again only after an unfollow.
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

    private fun onClickBtnFollow() {
        viewModel.storyChannel.get()?.let { channel ->
            val param = bundleOf(
                    ParamKey.UUID.value to viewModel.userPreference.deviceUUID,
                    ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
                    ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
                    )
            // This branches on the state before the tap. TRUE_FALSE records the new state: 0 when
            // unfollowing and 1 when following.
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
            // The channel is not changed in this method, so !channel.isFollowing is the state
            // after this tap, matching the value logged in the branch above.
            AdjustUtil.sendFollowLog(viewModel.userPreference, channel, AdjustUtil.ScreenName.STORY_DETAIL.value, !channel.isFollowing)
        }
    }

    private fun moveToReportStory() {
        (o2.f(this) as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            ReportActivity.startActivity(requireContext(), channel)
        }
    }

    private fun moveToReplyComment(item: Comment, position: Int, isSendingComment: Boolean = false) {
        (o2.f(this) as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            (activity as ChannelActivity).replaceFragmentReordered(
                    R.id.container_content,
                    ReplyCommentFragment.instance(
                            comment_id = item.id,
                            isIdea = isSendingComment) { commentParent ->
                        viewModel.updateCommentCount(
                            commentSelected = item,
                            commentParent = commentParent

                        )
                        // After a reply, both the count in the view model and the adapter row are
                        // updated from the returned parent comment.
                        adapterCommentList.updateComment(commentParent)
                    }
            )
            channel.story?.let { story ->
                FirebaseUtil.sendEventLogTapCommentSection(FirebaseUtil.ScreenName.STORY_DETAIL, channel, story, FirebaseUtil.TapPlace.REPLY)
            }
        }
    }

    private fun moveToPremiumDetail(place: FirebaseUtil.TapPlace) {
        (o2.f(this) as Channel?)?.let { channel ->
            handler.removeCallbacks(updateCounterRunnable)
            val backNumber = viewModel.storyDetail.value?.backNumber
            // A null or empty back number opens the regular premium introduction. Otherwise the
            // back number is passed on.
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

    private fun reloadComment(status: Boolean = true) {
        (o2.f(this) as Channel?)?.let { channel ->
            channel.story?.let { story ->
                if (story.viewId.isNotBlank()) {
                    viewModel.getCommentByStoryId(story.viewId, status)
                }
            }
        }
    }

    private fun requestLoadData() {
        // Nothing loads when no channel or story is set yet.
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
                                viewModel.getDataForStoryDetail(channel.viewId, story.viewId, isDeepLink = false)
                                viewModel.getCommentByStoryId(story.viewId, status = true)
                                viewModel.getRecommendStoryChannels(story.viewId)
                                setStayFreeTicketInfo()
                            }
                    )
                }
            }
        }
    }

    /**
     * These lateinit fields throw if read before they are assigned, so the handler and runnable
     * must exist before any navigation method removes callbacks.
     */
    private lateinit var handler: Handler
    private lateinit var updateCounterRunnable: Runnable

    private lateinit var chapterAdapter: ChapterAdapter

    private fun playChapters() {
        // The flag is set before playChapter, so the adapter sees it during this call. The current
        // playingPosition is replayed.
        chapterAdapter.btnClick = true
        chapterAdapter.playChapter(chapterAdapter.playingPosition)

    }
}
