package jp.jaldavel.app.player.ui.channel.detail

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelDetailForSeriesAccessor
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.SNS
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener, TapToLinkListener, LiveListAdapter.ItemListener, PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var channelStoriesChannelAdapter: StoryChannelAdapter
    private var channelDescLineEndIndex = MutableLiveData<Int>()
    /**
     * Bound to the main looper, so the counter runnable posted here runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val updateCounterRunnable = UpdateCounterRunnable(this)
    private fun onProfileTextClick() {
        // True means the profile is currently expanded, so this branch collapses it and flips the
        // arrow back.
        if (viewModel.isExpandSeeMore.get() == true) {
            val inputText = viewModel.getProfileDescription()
            //入力テキスト内の連続した改行を1つの改行に置き換えます
            val resultText = inputText.replace("\n+".toRegex(), "\n")
            // If no line end has been measured yet, this falls back to 0 and the full collapsed
            // text is shown without an ellipsis.
            var endIndex = channelDescLineEndIndex.value ?: 0
            if (endIndex > 1) {
                // Keeps the first endIndex - 1 characters and appends "…". For example, endIndex
                // 120 shows characters 0 to 118 followed by the ellipsis.
                val textTmp = resultText.subSequence(0, endIndex - 1).toString() + "…"
                viewModel.textDescription.set(textTmp)
            } else {
                viewModel.textDescription.set(resultText)
            }
            viewModel.seeMoreArrowAnimation.set(AnimatorInflater.loadAnimator(context, R.animator.half_rotate_to_360) as AnimatorSet)
            viewModel.isExpandSeeMore.set(false)
        } else {
            expandProfileText()
        }
        // Runs after both collapse and expand, so the link handling is applied again to the text
        // views.
        binding.run {
            tvInfoChannel.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
            tvProfile.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
        }
    }

    private fun onTwitterClick() {
        // Drops a rapid second tap, so the profile is not opened twice and the event is not logged
        // twice.
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannel(this) as Channel?)?.let { channel ->
            context?.let { context ->
                context.openSnsTwitterProfile(channel.personality?.twitterId.orEmpty())
            }
            // The tap is logged whenever a channel exists, even if the context was gone and no
            // profile was opened.
            val bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.PERSONALITY_ID.value to (channel.personality?.id),
                ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                ParamKey.FREE_PARAMS.value to SNS.TWITTER.value
            )
            FirebaseUtil.sendEventLog(
                EventName.TAP_SNS.value,
                bundle
            )
        }
    }

    private fun onFacebookClick() {
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannel(this) as Channel?)?.let { channel ->
            context?.let { context ->
                context.openSnsFacebookProfile(channel.personality?.facebook.orEmpty())
            }
            val bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.PERSONALITY_ID.value to (channel.personality?.id),
                ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                ParamKey.FREE_PARAMS.value to SNS.FACEBOOK.value
            )
            FirebaseUtil.sendEventLog(
                EventName.TAP_SNS.value,
                bundle
            )
        }
    }

    private fun onInstagramClick() {
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannel(this) as Channel?)?.let { channel ->
            context?.let { context ->
                context.openSnsInstagramProfile(channel.personality?.instagramId.orEmpty())
            }
            val bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.PERSONALITY_ID.value to (channel.personality?.id),
                ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                ParamKey.FREE_PARAMS.value to SNS.INSTAGRAM.value
            )
            FirebaseUtil.sendEventLog(
                EventName.TAP_SNS.value,
                bundle
            )
        }
    }

    private fun onRefresh() {
        // A pull-to-refresh asks the reload to set the scroll position as well.
        reloadView(true)
    }

    private fun onAllStoriesClick() {
        if (ClickGuard.isThrottled()) {
            return
        }
        (ChannelDetailForSeriesAccessor.getChannel(this) as Channel?)?.let {
            // Stops the pending counter update before this fragment is replaced, so the runnable
            // does not fire against a fragment that is no longer shown.
            handler.removeCallbacks(updateCounterRunnable)
            (activity as ChannelActivity).replaceFragmentReordered(
                viewId = R.id.container_content,
                frag = SeriesChannelStoriesFragment(channel = it)
            )
            viewModel.channelDetailLiveData.value?.run {
                FirebaseUtil.sendEventTapPgcChannelAllStoryList(this)
            }
        }
    }

    private fun onRetryClick() {
        context?.let {
            it.handleFunctionWhenNeedNetwork(function = {
                initViewsAfterGetAPISuccess()
            })
        }
    }

    private fun playAsRegular(needConfirmPlay: Boolean, channel: Channel, type: StoryChannelAdapter.ItemType) {
        if (needConfirmPlay) {
            // Runs these steps in order on the main thread. The continuous play list is set before
            // playback starts, and the play count and footer margin follow only on this confirmed
            // path.
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.setContinuousPlayList()
                channelStoriesChannelAdapter.playFromSource(type, channel, source)
                viewModel.addPlayCount()
                addMarginFooter()
            }
        } else {
            // Without confirmation, only playback starts; the play list, count and footer are left
            // unchanged.
            channelStoriesChannelAdapter.playFromSource(type, channel, source)
        }
    }

    fun promptFollow(channel: Channel) {
        // The follow prompt and its impression event apply only to channels not yet followed.
        if (!channel.isFollowing) {
            FirebaseUtil.sendEventImpsPgcFollowDialog(channel)
            PromoteFollowDialog.showDialog(
                channel,
                childFragmentManager,
                followFunc = {
                    channelViewModel.followChannel(channel.viewId)
                    FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(channel)
                    FollowedExplanationDialog.showDialog(
                        childFragmentManager,
                        {}
                    )
                },
                promoteFollowCallback = {}
            )

        }
    }

    private fun reloadView(shouldSetScrollY: Boolean = false) {
        context?.let {
            // The refresh spinner is stopped only through successFunc. The view init runs
            // separately through initViewsCallback.
            it.handleFunctionWhenNeedNetwork {
                binding.refreshLayout.setRefreshing(false)
                initViewsAfterGetAPISuccess(shouldSetScrollY)
            }
        }
    }

    private fun sendLogTapClip(
        channel: Channel,
        indexAlongHorizontal: Int?,
        isEpisode: Boolean,
        place: String = ""
    ) {
        // Sends a 1-based position, so horizontal index 0 is logged as "1". A null index is logged
        // as an empty string.
        val indexValue = if (indexAlongHorizontal != null) {
            (indexAlongHorizontal + 1).toString()
        } else {
            ""
        }
        FirebaseUtil.sendEventLog(
            EventName.TAP_LIST_CLIP.value,
            bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.INDEX.value to indexValue,
                ParamKey.TRUE_FALSE.value to (if (isEpisode) 1 else 0),
                ParamKey.SCREEN_NAME.value to "channel",
                ParamKey.PERSONALITY_ID.value to (channel.personality?.id),
                ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                ParamKey.STORY_ID.value to (channel.story?.id),
                ParamKey.STORY_NAME.value to (channel.story?.name),
                ParamKey.TAP_PLACE.value to place
            )
        )
        // Adjust always receives "channel" as the place, whatever TAP_PLACE was given above.
        AdjustUtil.sendClipLog(
            userPreference,
            channel,
            place = "channel", isEpisode
        )
    }

}
