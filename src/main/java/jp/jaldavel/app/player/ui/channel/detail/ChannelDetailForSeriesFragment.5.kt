package jp.jaldavel.app.player.ui.channel.detail

import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailContinuousPlayButton
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailMultiplePurchaseButton
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.ui.channel.findChannel
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener, TapToLinkListener, LiveListAdapter.ItemListener, PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private val channelDescLineEndIndex = MutableLiveData<Int>()

    override fun getLayoutId(): Int = R.layout.fragment_channel_detail_for_series

    override fun moveToChannelDetail(position: Int, item: Live) {
    }

    override fun moveToLive(position: Int, live: Live) {
        soundModel.playEffect(SoundModel.Effect.CARD)
        activity?.let {
            LiveActivity.startActivity(it, live.id)
        }

        // The logged live comes from viewModel.liveByChannel. Nothing is sent when either it or
        // the channel is null.
        findChannel(this)?.let { channel ->
            viewModel.liveByChannel.value?.let { live ->
                val dataLog = arrayOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                    FirebaseUtil.ParamKey.LIVE_NAME.value to live.title,
                    FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(
                        live.isStatus
                    ),
                    FirebaseUtil.ParamKey.LISTENER_NUM.value to live.totalNumberOfListeners,
                    // guests plus the host
                    FirebaseUtil.ParamKey.SPEAKER_NUM.value to (live.guests?.size ?: 0) + 1,
                    FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(
                        live
                    ),
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value
                )
                bundleOf(*dataLog).also {
                    FirebaseUtil.sendEventLog(
                        FirebaseUtil.EventName.TAP_LIVE_CARD.value,
                        it
                    )
                }
            }
        }
    }

    fun sendLogTapPlay(channel: Channel, type: StoryChannelAdapter.ItemType) {
        // percentage of the story played; 0 when nothing was played or the value is not a number
        val milestone =
            channel.story?.totalMaxTimePlay()?.toFloat()?.let {
                // Percentage of the story played, e.g. 30 of 120 seconds gives 25. A zero or
                // missing duration makes the division NaN or infinite. NaN is mapped to 0 because
                // roundToInt throws on it.
                it / (channel.story?.totalDurationStory()?.toFloat() ?: 0f) * 100
            }?.takeIf { !it.isNaN() }?.roundToInt() ?: 0

        // INDEX is sent one-based.
        val dataLog = arrayOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to getIndex(type, channel) + 1,
            FirebaseUtil.ParamKey.MILESTONE.value to milestone,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to "channel",
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.PLAY_PLACE.value to convertCategoryToPlace(type),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to
                (if (channel.isSeries) { FirebaseUtil.ChannelType.PGC } else { FirebaseUtil.ChannelType.PUGC }).value
        )

        // This is a var because setPgcStoryStatusAndTime returns the bundle to use from then on.
        var bundle = bundleOf(*dataLog)

        // Playability, ticket and stay status are added only for series (PGC) channels.
        if (channel.isSeries) {
            val isPlayable = channel.story?.isPlayable == true
            val isStayFreeTicketValid = channel.stayTicketValid
            val playableExpired = channel.story?.playableExpired
            val isStay = channel.story?.isStay

            bundle = FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                isPlayable,
                isStayFreeTicketValid,
                playableExpired,
                isStay
            )
        }

        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIST_PLAY_BUTTON.value,
            bundle
        )

        AdjustUtil.sendPlayLog(userPreference, channel, "channel")
    }

    private fun setContinuousPlayComposeView() {
        // Captured by the click handler and updated asynchronously. A click before the launched
        // check finishes uses the previous value, which is false at first.
        var isNextPlay = false
        binding.continuousPlayComposeView.apply {
            // Ties the composition to the view tree's lifecycle so it is disposed with the
            // fragment's view, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // A non-empty channelViewId wins over the channel's own viewId. If both are null, no
            // content is set and the button never appears.
            val viewId = if (!channelViewId.isNullOrEmpty()) channelViewId else channel?.viewId
            viewId?.let { id ->
                setContent {
                    val uiState by viewModel.continuousPlayBtnUiState.collectAsState()
                    if (uiState.targetStory != null) {
                        // Runs again on every recomposition that has a target story, so the
                        // next-play check is refreshed with the UI state.
                        launch {
                            isNextPlay = viewModel.isNextPlay(id)
                        }
                        ChannelDetailContinuousPlayButton(Modifier.size(48.dp), uiState) {
                            viewModel.onClickContinuousPlay(context, uiState, isNextPlay)
                        }
                    }
                }
            }
        }
    }

    private fun setMultiplePurchaseComposeView() {
        binding.multiplePurchaseComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.multiplePurchaseBtnUiState.collectAsState()
                if (uiState.isVisible) {
                    ChannelDetailMultiplePurchaseButton(uiState.enable) {
                        viewModel.onClickMultiplePurchase(context)
                    }
                }
            }
        }
    }

    fun setVisibleSeeMoreProfile(lineCount: Int) {
        with(viewModel) {
            visibleShowMore.set(
                when {
                    // "See more" shows when the text takes more than two lines, or otherwise
                    // whenever a non-blank personality profile exists.
                    lineCount > 2 -> true
                    else -> channelDetail.get()?.personalityProfile?.isNotBlank() == true
                }
            )
            if (lineCount > 2) {
                // Once expanded, the profile stays expanded. Int.MAX_VALUE removes the line limit.
                if (isExpandSeeMore.get() == true) {
                    profileMinLine.set(Int.MAX_VALUE)
                    isExpandSeeMore.set(true)
                } else {
                    // Runs of newlines are collapsed so that offsets from the text view's layout
                    // line up with this string. If the laid-out text differs from it, the end
                    // offset below can fall outside firstChar.
                    val firstChar = profileDescription.replace("\n+".toRegex(), "\n")
                    val endIndexNewLine = binding.tvInfoChannel.layout.getLineEnd(1)
                    // postValue delivers on the main thread later, so observers do not see the
                    // offset synchronously.
                    channelDescLineEndIndex.postValue(endIndexNewLine)
                    // Drops the last character of the second line and adds an ellipsis. For
                    // example, an end offset of 80 keeps 79 characters plus "…".
                    val descriptionString =
                        firstChar.subSequence(0, endIndexNewLine - 1).toString() + "…"
                    textDescription.set(descriptionString)
                    isExpandSeeMore.set(false)
                    profileMinLine.set(2)
                }
            }
            binding.tvInfoChannel.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
            binding.tvProfile.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
        }
    }

    /**
     * Show coin consumption dialog according to type
     * @param channel
     * @param dialogType
     */
    private fun showCoinConsumptionDialog(
        channel: Channel,
        dialogType: CoinConsumptionDialogType,
    ) {
        launch {
            CoinConsumptionDialog.showDialog(childFragmentManager, channel, dialogType)
        }
    }

    fun onClickShareBtn(v : View) {
        // Taps arriving while the shared debouncer is active are ignored, which stops stacked
        // share dialogs.
        if (ClickGuard.isThrottled()) return
        soundModel.playEffect(SoundModel.Effect.SHARE)
        viewModel.channelDetail.get()?.let {
            ShareSnsDialog.showDialog(childFragmentManager, it, FirebaseUtil.ScreenName.CHANNEL)
        }
    }

    private fun showError() {
        context?.showDialogConfirm(getString(R.string.error_connect_server))
    }

    /*
     * stay and dialog
     * */
    private fun showStayDialog(channel: Channel, type: StoryChannelAdapter.ItemType) {
        FirebaseUtil.sendEventImpsPgcDialog(channel)
        StayDialog.showDialog(channel.story?.name ?: "", childFragmentManager,
            positiveCallback = {
                onStayDialogConfirm(channel, type)
            },
            negativeCallback = {
                onStayDialogCancel(channel)
            })
    }

    private fun showStayFreeTicketDialog(
        channel: Channel,
        type: StoryChannelAdapter.ItemType,
        ticket: StayFreeTicket?
    ) {
        FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(channel)
        // A null ticket is shown as a count of 0.
        StayFreeTicketDialog.showDialog(channel.story?.name ?: "", ticket?.ticketCount ?: 0,
            childFragmentManager, positiveCallback = {
                onStayFreeTicketConfirm(channel, type)
            }, negativeCallback = {
                onStayFreeTicketCancel(channel)
            })
    }
}
