package jp.jaldavel.app.player.ui.channel.detail

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import kotlinx.coroutines.launch

class ChannelDetailForSeriesFragment :
    BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    private val handler: Handler = Handler(Looper.getMainLooper())

    private val updateCounterRunnable = object : Runnable {
        override fun run() {
        }
    }

    private val isFromBackStack = MutableLiveData(false)
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null


    override fun onResume() {
        super.onResume()
        val stateFlowResume = viewModel.isResumeFromPurchasedShortageCoin.value
        // The purchase resumes only if the flag is set and its name matches the series entry of
        // the tapped story. Any other resume, including a flag for a different series, just
        // reloads the view.
        if (stateFlowResume?.first == true && stateFlowResume.second == viewModel.storySeries?.firstOrNull { it.id == viewModel.tappedPurchaseStory.value?.id }?.name) {
            viewModel.tappedPurchaseStory.value?.let {
                launch {
                    viewModel.isLoadingLiveData.postValue(true)
                    val review = viewModel.ordersPaystoryPlan(it.id)
                    // A null review means the order lookup gave no result, so only the loading
                    // indicator is cleared.
                    if (review == null) {
                        viewModel.isLoadingLiveData.postValue(false)
                    } else {
                        // Coins are consumed only when the assessment marks the story purchasable.
                        // The loading flag is left set on this branch.
                        if (review.assessment.purchasable) {
                            consumeCoinForStory(it.id, review.paystoryProduct.price)
                        } else {
                            viewModel.isLoadingLiveData.postValue(false)
                        }
                    }
                }
            }

        } else {
            reloadView()
        }
        // The flag is reset on every resume, whichever branch ran, so a later resume does not
        // repeat the purchase attempt.
        viewModel.isResumeFromPurchasedShortageCoin.postValue(Pair(false, ""))

    }

    override fun onTapClose() {
        activity?.supportFragmentManager?.i0()
        // The view is reloaded after the close so it reflects any state changed while the dialog
        // was open.
        reloadView()
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(it, null, null, channelViewId = channelViewId, storyId = storyViewId)
        }
    }

    override fun onTapLinkChannel(channelViewId: String) {
        activity?.let {
            ChannelActivity.openChannelDetail(it, channelViewId = channelViewId)
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        (activity as? ChannelActivity)?.openProfileMyPage(userViewId)

    }

    override fun onTapLinkLive(liveId: String) {
    }

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        activity?.let {
            // Opening the browser is routed through the network check, not started directly.
            it.handleFunctionWhenNeedNetwork(function = {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrlBrowser)))
            })
        }
    }

    override fun onTapLinkSnSProfile(
        snsHostType: SnsHostType,
        snsProfileId: String
    ) {
        // Host types other than these four are ignored.
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.let { openSnsFacebookProfile(it, snsProfileId) }
            }
            SnsHostType.TWITTER -> {
                activity?.let { openSnsTwitterProfile(it, snsProfileId) }
            }
            SnsHostType.INSTAGRAM -> {
                activity?.let { openSnsInstagramProfile(it, snsProfileId) }
            }
            SnsHostType.LINE -> {
                activity?.let { openSnsLineProfile(it, snsProfileId) }
            }
            else -> {}
        }
    }

    override fun onTapLinkOther(linkUrl: String) {
        context?.let {
            it.handleFunctionWhenNeedNetwork {
                activity?.let { SettingActivity.openWebViewArticle(it, linkUrl) }
            }
        }
    }



    override fun onViewReady(view: View) {
        initViews()
        setContinuousPlayComposeView()
        // This post is undone in onPause.
        handler.post(updateCounterRunnable)
        // Reset on each view creation, so a recreated view starts as not coming from the back
        // stack.
        isFromBackStack.postValue(false)

        // Analytics are sent only when channel detail is already loaded. A null detail skips all
        // events below.
        viewModel.channelDetail.get()?.let { channel ->

            val params = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) {
                    FirebaseUtil.ChannelType.PGC.value
                } else {
                    FirebaseUtil.ChannelType.PUGC.value
                }
            )
            // The ticket status parameter is added only for series channels whose story is a stay
            // story.
            if (channel.isSeries && channel.story?.isStay == true) {
                params.putInt(
                    FirebaseUtil.ParamKey.PGC_CHANNEL_STATUS.value,
                    if (channel.isStayTicketValid) {
                        FirebaseUtil.UserEveryDayZeroYenStatus.HAVING_EVERY_DAY_ZERO_YEN_TICKET.value
                    } else {
                        FirebaseUtil.UserEveryDayZeroYenStatus.NOT_HAVING_EVERY_DAY_ZERO_YEN_TICKET.value
                    },
                )
            }


            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.IMPS_CHANNEL_DETAIL.value,
                params
            )


            (activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.let { viewFooter ->
                if (viewFooter.isVisible) {
                    // The zero-yen menu impression is logged only while the activity's footer is
                    // visible.
                    FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(
                        channel = channel,
                        screenViewId = "channel"
                    )
                }
            }
        }


        // A missing channelViewId is passed as an empty string, not skipped.
        viewModel.getRelatedWorks(channelViewId ?: "")
    }

    override fun onTapStayFreeTicketHelpButton() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(
            channel = channel,
            screenViewId = "channel"
        )
        activity?.supportFragmentManager?.let { fragmentManager ->
            StayFreeTicketExplanationDialog.showDialog(
                channel = channel,
                fragmentManager = fragmentManager,
            )
        }
    }

    fun registerStoriesActionBroadcast() {
        // Registration happens once per fragment instance. A second call while a receiver is held
        // does nothing.
        if (context != null && storyBroadCastReceiver == null) {
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                requireContext(),
                object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onLiked(storyId: String) {
                        // The adapter is lateinit. A broadcast arriving before it is assigned
                        // throws.
                        channelStoriesChannelAdapter.updateLike(storyId, true)
                    }

                    override fun onUnLiked(storyId: String) {
                        channelStoriesChannelAdapter.updateLike(storyId, false)
                    }

                    override fun onClipped(storyId: String) {
                        channelStoriesChannelAdapter.updateClip(storyId, true)
                    }

                    override fun onUnClipped(storyId: String) {
                        channelStoriesChannelAdapter.updateClip(storyId, false)
                    }

                    override fun onFollowed(channelId: String) {
                        // The adapter is updated for any channel, but the follow state below
                        // changes only when the event is for this channel.
                        channelStoriesChannelAdapter.updateFollow(channelId, true)
                        val channelDetail = viewModel.channelDetail.get()
                        if (channelDetail?.viewId == channelId) {
                            viewModel.updateFollowState(true)
                        }
                    }

                    override fun onUnFollowed(channelId: String) {
                        // Mirrors onFollowed. Only a matching viewId changes this channel's follow
                        // state.
                        channelStoriesChannelAdapter.updateFollow(channelId, false)
                        val channelDetail = viewModel.channelDetail.get()
                        if (channelDetail?.viewId == channelId) {
                            viewModel.updateFollowState(false)
                        }
                    }

                    override fun onUpdateHistory() {
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes any pending post of the runnable when the fragment pauses.
        handler.removeCallbacks(updateCounterRunnable)
    }
}
