package jp.jaldavel.app.player.ui.channel.detail

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setTextClickListenerDefaults
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.compose.RelatedWorksList
import jp.jaldavel.app.player.ui.channel.dialog.SeriesExplanationDialog
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.setRemainWaitStayTime
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

private const val SCREEN_NAME = "channel"

internal lateinit var source: VoiceAudioService.PlayStartSource

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
        StoryItemTapListener, TapToLinkListener, LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener, ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var liveAdapter: LiveListAdapter
    internal lateinit var channelStoriesChannelAdapter: StoryChannelAdapter
    private val isFromBackStack = MutableLiveData(false)
    internal var isChannelReceived = false
    internal val channelTicketValidPeriod = 0

    private fun initViews() {
        updateScreenWithFullMode(this, true)
        if (isChannelReceived) {
            setRemainWaitStayTime(binding.tvChannelTicketStatus, channel?.stayTicketValid)
            binding.pbChannelTicketStatus.max = channelTicketValidPeriod
            val expiredTime = channel?.stayTicketValid
            if (!expiredTime.isNullOrEmpty()) {
                val validDate = DateTime(channel?.stayTicketValid)
                val currentDate = DateTime.now(DateTimeZone.getDefault())
                // Once the expiry has passed, the bar is shown full.
                if (currentDate.isBefore(validDate)) {
                    // The bar shows the part of the valid period that has already passed
                    val duration = Duration(validDate, currentDate)
                    // The duration runs from the expiry to now, so it is negative while the ticket
                    // is still valid; its absolute value is the seconds left. The progress is the
                    // period minus those seconds, so with a 100-second period and 30 seconds left
                    // it is 70.
                    Math.abs(duration.standardSeconds).toInt().let {
                        binding.pbChannelTicketStatus.progress = channelTicketValidPeriod - it
                    }
                } else {
                    binding.pbChannelTicketStatus.progress = channelTicketValidPeriod
                }
            } else {
                // A channel with no expiry string also gets a full bar.
                binding.pbChannelTicketStatus.progress = channelTicketValidPeriod
            }
        }

        binding.ivHelpForStay.setOnClickListener {
            viewModel.channelDetail.get()?.let { channelDetail ->
                SeriesExplanationDialog.showDialog(channelDetail, false, childFragmentManager)
            }
        }

        binding.refreshLayout.colorSchemeColors()
        // The free-ticket count is read once here, so the adapter keeps the value it had when the
        // view was built.
        channelStoriesChannelAdapter =
            StoryChannelAdapter(source, this, null, hasStayFreeTicket = (viewModel.stayFreeTicketCount.value ?: 0) > 0, isFromChannel = true, needSpaceForCircleCancelView = true, isSeries = true)
        liveAdapter = LiveListAdapter(this, isSeries = true, LiveListAdapter.ScreenType.ChannelDetail)
        channelStoriesChannelAdapter.disableLoadMore(true)
        binding.rvData.run {
            layoutManager = LinearLayoutManager(context)
            val concatAdapter = ConcatAdapter()
            // The live adapter is added first, so live items come before stories in the list.
            concatAdapter.addAdapter(liveAdapter)
            concatAdapter.addAdapter(channelStoriesChannelAdapter)
            adapter = concatAdapter
            setItemViewCacheSize(20)
            itemAnimator = null
        }

        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Pull-to-refresh works only with the app bar fully expanded. A refresh still
                // spinning is stopped when the bar collapses, so the spinner does not stay stuck.
                binding.refreshLayout.isEnabled = state == State.EXPANDED
                if (binding.refreshLayout.isRefreshing && state != State.EXPANDED) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            viewModel.isScrollToolBarPlus15dp.set(scrollY >= resources.getDimension(R.dimen._15dp))
            // While the channel name scrolls out of view, the toolbar title follows it. With a
            // name top of 100, a height of 40 and scrollY 120, the ratio is 0.5, so the title
            // moves up half of 24dp at alpha 0.5.
            if (scrollY >= binding.tvChannelName.top && scrollY <= binding.tvChannelName.bottom) {
                // Fade the toolbar title in while the channel name scrolls out of view
                val ratio = (scrollY.toFloat() - binding.tvChannelName.top) / binding.tvChannelName.measuredHeight
                // A zero duration applies each change on the same scroll event instead of queuing
                // animations.
                binding.tvTitle.animate()
                    .translationY(resources.getDimension(R.dimen._24dp) * ratio * -1)
                    .alpha(ratio).setDuration(0L)
            } else if (scrollY < binding.tvChannelName.top) {
                binding.tvTitle.animate().translationY(0f).alpha(0f).setDuration(0L)
            } else if (scrollY > binding.tvChannelName.bottom) {
                binding.tvTitle.animate()
                    .translationY(resources.getDimension(R.dimen._24dp) * -1)
                    .alpha(1f).setDuration(0L)
            }
            viewModel.isScrollChannelTitle.set(scrollY >= binding.tvChannelName.top)
            // Expanded is true only at the very top of the scroll.
            viewModel.isExpanded.set(scrollY <= 0)
        }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnFollow.setTextClickListenerDefaults {
            channel?.also { channel ->
                val bundle = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value,
                    FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
                )
                // Unfollowing asks for confirmation and followed channels change only after OK.
                // Following applies at once.
                if (channel.isFollowing) {
                    DialogUtils.showDialog(
                        binding.btnFollow.context,
                        null,
                        getString(R.string.text_unfollow_alert_dialog),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { _, _ ->
                            soundModel.playEffect(SoundModel.Effect.UNFOLLOW)
                            // The button text and analytics change before the unfollow request is
                            // sent, not after it succeeds.
                            binding.btnFollow.text = getString(R.string.text_tap_to_follow)
                            // The same bundle serves both branches; TRUE_FALSE holds 0 for
                            // unfollow and 1 for follow.
                            bundle.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
                            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, bundle)
                            AdjustUtil.sendFollowLog(userPreference, channel, AdjustUtil.ScreenName.CHANNEL.value, false)
                            channelViewModel.unfollowChannel(channel.viewId)
                            viewModel.updateFollowState(false)
                        },
                        { _, _ -> },
                        false
                    )
                } else {
                    soundModel.playEffect(SoundModel.Effect.FOLLOW)
                    binding.btnFollow.text = getString(R.string.text_following)
                    bundle.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 1)
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, bundle)
                    AdjustUtil.sendFollowLog(userPreference, channel, AdjustUtil.ScreenName.CHANNEL.value, true)
                    channelViewModel.followChannel(channel.viewId)
                    viewModel.updateFollowState(true)
                }
            }
        }
        binding.tvInfoChannel.setOnClickListener {
            // Only the first tap expands the text. Every tap re-applies the link movement to both
            // text views.
            if (viewModel.isExpandSeeMore.get() == false) {
                expandProfileText()
            }
            setBetterLinkMovementForTextView(binding.tvInfoChannel, this)
            setBetterLinkMovementForTextView(binding.tvProfile, this)
        }
        binding.viewSeeMore.setClickListenerOrClear {
            onExplanationClick(it)
        }
        binding.btnSnsTwitter.setOnClickListener {
            onSnsTwitterClick(it)
        }
        binding.btnSnsFacebook.setOnClickListener {
            onSnsFacebookClick(it)
        }
        binding.btnSnsInstagram.setOnClickListener {
            onSnsInstagramClick(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefreshListener()
        }
        binding.tvAllStory.setOnClickListener {
            onShowSeeMoreStoriesClick(it)
        }
        // When returning from the back stack the view model already holds the detail, so no new
        // fetch is made. A passed channel is preferred, with the view id as the fallback. If both
        // are null, nothing is loaded.
        if (isFromBackStack.value == false) {
            channel?.also {
                // The detail is filled with the passed channel before the fetch by view id
                // returns.
                viewModel.channelDetail.set(it)
                viewModel.getChannelDetailInfo(it.viewId)
            } ?: run {
                channelViewId?.run {
                    viewModel.getChannelDetailInfo(this)
                }
            }
        }
        binding.layoutCommercialTransactionAct.setClickListenerOrClear { view ->
            onCommercialTransactionActClick(view)
        }

        // The logger only forwards spot-channel screen views to this fragment's logging.
        val logger = ChannelDetailForSeriesLogger(object: ChannelDetailForSeriesLoggerCallback {
            override fun sendSpotChannelScreenView(
                to: String, channelID: String, channelName: String, spotChannelUUID: String
            ) {
                sendSpotChannelScreenViewLog(to, channelID, channelName, spotChannelUUID)
            }
        }, viewModel.uuid)

        binding.relatedWorks.setContent {
            val uiState by viewModel.uiState.collectAsState()
            // Nothing is composed until the state is ready, so the list never draws with empty
            // data.
            if (!uiState.readyToDraw) return@setContent
            RelatedWorksList(
                channelId = channelViewId ?: "",
                channelName = uiState.name,
                list = uiState.channels,
                logger = logger,
                callback = object : RelatedWorksCallback {
                    override fun onTapToFollow(channel: SpotChannel) {
                        viewModel.followSpotChannel(channel.channelId)
                        sendFollowSpotChannelDetailLog(spotChannelId = channel.channelId, channelId = channelViewId ?: "")
                    }

                    override fun onTapToUnfollow(channel: SpotChannel) {
                        viewModel.unFollowSpotChannel(channel.channelId)
                    }

                    override fun onTapChannelViewable(channel: SpotChannel) {
                        sendExhibitSpotChannelDetailLog(spotChannelId = channel.channelId, channelId = channelViewId ?: "")
                    }

                    override fun onTapChannel(channel: SpotChannel) {
                        sendTapSpotChannelDetailLog(spotChannelId = channel.channelId, channelId = channelViewId ?: "")
                        navigation {
                            // Tapping a related work opens another series detail for that channel
                            // id on top of this one.
                            controller.navigate(ChannelDetailForSeriesFragmentDirections.next(null, channel.channelId))
                        }
                    }
                }
            )
        }
        setMultiplePurchaseComposeView()
        viewModel.searchKeyword.set(searchKeyword)
        registerStoriesActionBroadcast()
    }


}
