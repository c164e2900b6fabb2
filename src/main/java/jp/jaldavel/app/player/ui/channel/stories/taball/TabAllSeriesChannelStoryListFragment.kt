/*
 * Shows the paged story list of one series channel and handles taps on its rows: play, clip,
 * unclip, and opening channel or story detail. Observers set in onObserverListener pass the view
 * model's LiveData into StoryChannelAdapter. Lists reload on the first load, on paging, on
 * broadcasts and on audio service streams. A paid story that cannot play yet goes through a
 * purchase path: fetch an order plan, then either open the coin purchase screen or spend coins,
 * reload, and show a completion dialog. The tapped story, the resume flag and the loading state
 * live in the view model, so onResume can continue the purchase after the coin screen returns.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTabAllSeriesChannelStoryListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.ChannelType
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Story list tab for one series channel. Every initial load, reload and page load uses
 * channelViewId, kept in the arguments so a rebuilt tab has it, and plays are tagged with the
 * companion's source.
 */
class TabAllSeriesChannelStoryListFragment() :
    ChannelStoriesSupportFragment<FragmentTabAllSeriesChannelStoryListBinding, TabAllSeriesChannelStoryListViewModel>() {

    /**
     * Puts the id into the fragment arguments rather than a field, so it is read back through
     * channelViewId.
     */
    constructor(channelViewId: String) : this() {
        withArgs { putString("CHANNEL_ID", channelViewId) }
    }

    /**
     * Read lazily on first use, so arguments must be set by then; the double-bang throws
     * NullPointerException if the key is missing.
     */
    internal val channelViewId: String by lazy { requireArguments().getString("CHANNEL_ID")!! }

    /**
     * These three come from the activity scope, so they are shared with the host activity and
     * sibling tabs; clip, play-count and follow calls go through them.
     */
    internal val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    internal val channelViewModel: ChannelViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    private val soundModel: SoundModel by inject()
    /**
     * This one is scoped to the fragment and holds the list data, loading state and purchase state
     * used below.
     */
    override val viewModel: TabAllSeriesChannelStoryListViewModel by viewModel()

    // Time of the last coin consumption dialog, used to avoid showing it twice within a second
    private var impsLogLastSendTime: Long = 0

    /**
     * Clipping only happens when the row has a story, but the log is sent either way; the index is
     * -1 when the row is not in the current list and null when no list is loaded.
     */
    override fun onItemTapClip(type: ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.clipStory(it.viewId)
        }
        sendLogTapClip(item, viewModel.dataListChannels.value?.channels?.indexOf(item), true, SCREEN_NAME)
    }

    /**
     * Mirrors onItemTapClip, with false marking the unclip in the log.
     */
    override fun onItemTapUnClip(type: ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.unClipStory(it.viewId)
        }
        sendLogTapClip(item, viewModel.dataListChannels.value?.channels?.indexOf(item), false, SCREEN_NAME)
    }

    /**
     * Non-series rows play directly; series rows pick the first matching branch below, so a
     * stocked story (isStay true) is played before any paid-story check is made.
     */
    override fun onItemTapPlay(type: ItemType?, item: Channel, isSelectedBtnPlay: Boolean, view: View) {
        val isUpdateLogTap = !isSelectedBtnPlay // the adapter hands the button's selected (playing) state
        // The button is deselected up front because playback state is driven by playFromSource
        // rather than by the tap itself.
        if (item.isSeries) {
            view.isSelected = false
            when {
                item.story?.publicType == PublicType.REGULAR.type -> {
                    if (isUpdateLogTap) {
                        view.isSelected = false
                        // The continuous play list must be set before playFromSource, so both run
                        // in one coroutine; on a repeat tap of a playing item only playFromSource
                        // runs.
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.setContinuousPlayList()
                            channelStoriesChannelAdapter.playFromSource(type, item, source)
                        }
                        baseViewModel.addPlayCount()
                        // Among the series branches, only this regular one sends the play-tap log,
                        // and only when the index is found.
                        viewModel.dataListChannels.value?.channels?.indexOf(item)?.let {
                            sendLogTapPlay(item, it)
                        }
                    } else {
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                    }
                }
                // ストーリーのみストック
                item.story?.isStay == true -> {
                    launch {
                        viewModel.setContinuousPlayList(item)
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                        if (isUpdateLogTap) {
                            baseViewModel.addPlayCount()
                        }
                    }
                }
                // 再生不可プレミアムストーリー
                item.story?.isStay == false && item.story?.publicType == PublicType.PAYSTORY.type && item.story?.isPlayable == false -> {
                    // The plan request suspends; if it returns null nothing further happens,
                    // otherwise coinConsume decides between buying coins and spending them.
                    launch {
                        item.story?.let { story ->
                            viewModel.ordersPaystoryPlan(story.id)?.let { coinPurchase ->
                                coinConsume(story.id, coinPurchase)
                            }
                        }
                    }
                }
                // 再生できるプレミアムストーリー
                item.story?.isStay == false && item.story?.publicType == PublicType.PAYSTORY.type -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.setContinuousPlayList(item)
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                    }
                    if (isUpdateLogTap) {
                        baseViewModel.addPlayCount()
                    }
                }
            }
        } else {
            // Non-series rows always send the play-tap log, even on a repeat tap, while the play
            // count grows only on a fresh tap.
            channelStoriesChannelAdapter.playFromSource(type, item, source)
            if (isUpdateLogTap) {
                baseViewModel.addPlayCount()
            }
            viewModel.dataListChannels.value?.channels?.indexOf(item)?.let {
                sendLogTapPlay(item, it)
            }
        }
    }

    /**
     * Not purchasable means the wallet is short: the pair (true, product name) is stored so
     * onResume can retry after the coin purchase screen closes, and that screen gets price,
     * balance and shortage to show.
     */
    internal fun coinConsume(storyId: Int, coinPurchase: CoinOrderPlanReview) {
        if (!coinPurchase.assessment.purchasable) {
            viewModel.isResumeFromPurchasedShortageCoin.postValue(Pair(true, coinPurchase.paystoryProduct.name))
            (activity as ChannelActivity).openCoinPurchase(
                true,
                coinPurchase.paystoryProduct.name,
                coinPurchase.paystoryProduct.price,
                coinPurchase.walletBalance.totalCoin,
                coinPurchase.assessment.shortageCoin
            )
        } else {
            // Purchasable plans skip the coin screen and spend coins at the plan's product price.
            launch {
                consumeCoinForStory(storyId, coinPurchase.paystoryProduct.price)
            }
        }
    }

    /**
     * A non-null order result counts as success; the spinner is left on after a reload, and the
     * isCoinConsumeReloaded observer turns it off.
     */
    private suspend fun consumeCoinForStory(storyId: Int, coinPrice: Int) {
        launch {

            viewModel.isLoading.postValue(true)
            val isSuccess = viewModel.ordersPaystory(storyId) != null
            var isReloaded = false

            if (isSuccess) {
                // Recorded only on success, with the same price used for the order.
                AdjustUtil.purchasedWork(userPreference, storyId, coinPrice)
                val currentTappedStory = viewModel.tappedPurchaseStory.value
                // The reload uses the story the user last tapped for purchase; if none is stored,
                // even a successful order falls through to the failure dialog below.
                val storyViewId = currentTappedStory?.id
                if (storyViewId != null) {
                    viewModel.loadStoryAndChannelOverWrite(channelViewId, storyViewId.toString(), isCoinConsumeReload = true)
                    isReloaded = true
                }
            }
            // Covers both a failed order and a success that could not reload, and clears the
            // spinner first so it does not stay under the dialog.
            if (!isReloaded) {
                viewModel.isLoading.postValue(false)
                DialogUtils.showDialog(
                    requireContext(),
                    getString(R.string.purchase_error_dialog_title),
                    getString(R.string.story_purchase_failed_dialog_message),
                    getString(R.string.coin_error_dialog_confirm_button_text),
                    onPositive = {},
                    cancelable = false
                )
            }
        }
    }

    private fun showError() {
        context?.let {
            val message = this@TabAllSeriesChannelStoryListFragment.getString(R.string.error_connect_server)
            it.showDialogConfirm(message)
        }
    }

    override fun onObserverListener() {
        // A failed clip request reverts the row to unclipped, then the value is reset to null so
        // the same error is not applied again.
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) { storyViewId ->
            channelStoriesChannelAdapter.updateClip(storyViewId, false, true)
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }

        // Same as above for unclip failures, restoring the clipped state.
        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) { storyViewId ->
            channelStoriesChannelAdapter.updateClip(storyViewId, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }

        // Keeps the ticket icons in step with the count: any count above zero shows them as
        // available.
        viewModel.getStayFreeTicketCount().observeNonNull(this) {
            channelStoriesChannelAdapter.updateStayFreeTicketIconStatus(it > 0)
        }

        // Null or empty results are ignored, so an empty page leaves the current rows and footer
        // untouched.
        viewModel.dataListChannels.observe(this) { data ->
            if (data != null && data.channels.isNotEmpty()) {
                val channels = data.channels
                // Paging stops when the response has no next page token or a blank one.
                channelStoriesChannelAdapter.disableLoadMore(data.pagination?.nextPageToken.isNullOrBlank())
                channelStoriesChannelAdapter.addAllData(channels.toList())
                channelStoriesChannelAdapter.updateStayFreeTicketIconStatus((viewModel.getStayFreeTicketCount().value ?: 0) > 0)

                // The footer is shown or hidden by the first row only; for example a list whose
                // first row has isStayFreeTicket true shows it for the whole tab.
                if (data.channels.first().isStayFreeTicket) {
                    launch {
                        (activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.visibility = View.VISIBLE
                    }
                } else {
                    (activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.visibility = View.GONE
                }
            }
        }

        // Fires after the reload done in consumeCoinForStory; the purchased row is found by
        // matching its story id to the tapped purchase story.
        viewModel.isCoinConsumeReloaded.observeNonNull(this) {
            if (it) {
                viewModel.dataListChannels.value?.channels?.find { channel ->
                    channel.story?.id == viewModel.tappedPurchaseStory.value?.id
                }?.let { channel ->
                    val now = System.currentTimeMillis()
                    // With a 1000 ms gap, a second true value 400 ms after the first is dropped,
                    // yet the flag is still reset below.
                    if (now - impsLogLastSendTime >= 1000L) {
                        CoinConsumptionCompletedDialog.showDialog(
                            childFragmentManager,
                            channel,
                            onListenButtonClick = {
                                channelStoriesChannelAdapter.playFromSource(null, channel, source)
                            },
                            onListenCancelButtonClick = {}
                        )
                        viewModel.isLoading.postValue(false)
                        // Buying a story also follows its channel.
                        channelViewModel.followChannel(channel.viewId)
                        impsLogLastSendTime = now
                    }
                }
                // Resetting keeps a later observer registration from replaying the dialog.
                viewModel.resetIsCoinConsumeReloaded()
            }
        }

        // Loading state is mirrored to the shared channel view model, and when it ends the
        // parent's pull-to-refresh spinner is stopped.
        viewModel.isLoading.observe(this) {
            it?.let { isLoading ->
                channelViewModel.isLoading.set(isLoading)
                if (isLoading.not()) {
                    val fragment = parentFragment as? SeriesChannelStoriesFragment
                    fragment?.binding?.run {
                        refreshLayout.isRefreshing = false
                    }
                }
            }
        }

        // Only status 403 shows a dialog; any code is reset to null afterwards so it is handled
        // once.
        viewModel.zeroYenPlusSpendStatusCode.observeNonNull(this) {
            if (it == 403) {
                DialogUtils.showDialog(
                    requireContext(),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
                    onPositive = {},
                    onNegative = {},
                    cancelable = false,
                    cancelOnTouchOutside = false
                )
            }
            viewModel.zeroYenPlusSpendStatusCode.postValue(null)
        }
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun setUpView(view: View) {
        initView()
        addSubscriptions()
    }

    override fun enableButtonScroll(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_all_series_channel_story_list
    }

    /**
     * Subscriptions are disposed and the list cleared so the next view creation starts with only
     * its own subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Continues a purchase only when the stored flag is set and its product name equals the tapped
     * story's name; the plan is fetched again because the balance may have changed on the coin
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isResumeFromPurchasedShortageCoin.value?.first == true) {
            val storyName = viewModel.isResumeFromPurchasedShortageCoin.value?.second
            if (storyName == viewModel.tappedPurchaseStory.value?.name) {
                viewModel.tappedPurchaseStory.value?.let { story ->
                    launch {
                        viewModel.isLoading.postValue(true)
                        val coinPurchase = viewModel.ordersPaystoryPlan(story.id)
                        // A missing plan or a still-short wallet just clears the spinner without
                        // another purchase attempt.
                        if (coinPurchase == null) {
                            viewModel.isLoading.postValue(false)
                        } else if (coinPurchase.assessment.purchasable) {
                            consumeCoinForStory(story.id, coinPurchase.paystoryProduct.price)
                        } else {
                            viewModel.isLoading.postValue(false)
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            // The ticket state at creation is only the initial value; the observers above update
            // it later.
            channelStoriesChannelAdapter = StoryChannelAdapter(
                adapterSource = source,
                storyItemListener = this@TabAllSeriesChannelStoryListFragment,
                null,
                isSeriesChannelStory = true,
                isHavingStayFreeTicket = (viewModel.getStayFreeTicketCount().value ?: 0) > 0
            )

            adapter = channelStoriesChannelAdapter
        }

        recycleView = binding.recycler
        btnScrollUp = binding.btnScrollUp

        channelStoriesChannelAdapter.run {
            // Load-more requests pass isLoadMode = true, while the first load below uses the
            // default.
            setEnableLoadMore(binding.recycler) { _, _, _ ->
                launch {
                    viewModel.loadDataTabSeriesChannelStoryAll(channelViewId, isLoadMode = true)
                }
            }
        }

        launch {
            viewModel.loadDataTabSeriesChannelStoryAll(channelViewId)
        }
        // Story action broadcasts trigger the same refresh as onRefreshData.
        registerStoriesActionBroadcast(callBackActionUpdateHistory = {
            onRefreshData()
        })
    }

    private fun addSubscriptions() {
        // Progress changes refresh the played-time display; errors are ignored.
        subscriptions.add(
            voiceAudioService.seekBarProgressChange
                .subscribe(
                    {
                        channelStoriesChannelAdapter.updateMaxPlayTime()
                    },
                    {}
                ))
        subscriptions.add(
            voiceAudioService.autoUsedStayTicket
                .subscribe { channel ->
                    channel?.let {
                        // Reloads only when the emitted channel has the same viewId as the first
                        // listed row; with an empty list the id is null and no match occurs unless
                        // the emitted viewId is null too.
                        viewModel.dataListChannels.value?.channels?.firstOrNull()?.viewId.let { channelId ->
                            if (channelId == it.viewId) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    viewModel.loadDataTabSeriesChannelStoryAll(channelViewId)
                                }
                            }
                        }
                    }
                }
        )

        subscriptions.add(
            voiceAudioService.multiplePurchaseCompletedStories
                .subscribe(
                    {
                        if (it.isNotEmpty()) {
                            // Any non-empty batch of purchased stories reloads the first page of
                            // this channel.
                            CoroutineScope(Dispatchers.Default).launch {
                                viewModel.loadDataTabSeriesChannelStoryAll(channelViewId)
                            }
                        }
                    },
                    {}
                ))
    }

    /**
     * Skips work once the fragment is detached. After a successful purchase the flag is consumed
     * and exactly one refresh is skipped; otherwise the first page reloads.
     */
    fun onRefreshData() {
        if (!isAdded) return
        launch {
            if (viewModel.isResumeFromPurchaseSuccess.value == true) {
                viewModel.isResumeFromPurchaseSuccess.postValue(false)
            } else {
                viewModel.loadDataTabSeriesChannelStoryAll(channelViewId, isLoadMode = false)
            }
        }
    }

    /**
     * Milestone is the percent of the story played: 30 s played of 120 s gives 25. With no played
     * time it is NaN and falls back to 0, and 0 of 0 also gives NaN and 0.
     */
    internal fun sendLogTapPlay(channel: Channel, index: Int) {
        val duration = channel.story?.totalDurationStory()?.toFloat()
        val durationPlayed = channel.story?.totalMaxTimePlay()?.toFloat()
        val seekBarProgress = durationPlayed?.let { (it / (duration ?: 0F)) * 100 } ?: Float.NaN
        val progress = if (durationPlayed != null && seekBarProgress.isNaN().not()) {
            seekBarProgress.roundToInt()
        } else {
            0
        }
        var eventParamsValue = bundleOf(
            ParamKey.UUID.value to userPreference.deviceUUID,
            ParamKey.INDEX.value to (index + 1),
            ParamKey.MILESTONE.value to progress,
            ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            ParamKey.STORY_ID.value to channel.story?.id,
            ParamKey.STORY_NAME.value to channel.story?.name,
            ParamKey.PLAY_PLACE.value to "",
            ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) ChannelType.PGC.value else ChannelType.PUGC.value,
        )
        // Series rows also carry playability, ticket, expiry and stay status, added by
        // FirebaseUtil.
        if (channel.isSeries) {
            eventParamsValue = FirebaseUtil.setPgcStoryStatusAndTime(
                eventParamsValue,
                isPlayable = channel.story?.isPlayable == true,
                stayTicket = channel.stayTicketValid,
                playableExpired = channel.story?.playableExpired,
                isStay = channel.story?.isStay
            )
        }
        FirebaseUtil.sendEventLog(
            eventName = EventName.TAP_LIST_PLAY_BUTTON.value,
            bundle = eventParamsValue
        )
        AdjustUtil.sendPlayLog(userPreference, channel, SCREEN_NAME)
    }

    /**
     * Plays the channel sound effect, opens the detail screen while attached, and logs the tap
     * with the row index.
     */
    override fun onItemTapChannelDetail(type: ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let { context ->
            ChannelActivity.openChannelDetail(
                context,
                channel = item
            )
        }

        sendLogTapIcon(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
    }

    /**
     * Opens story detail with this tab's source, so plays started there share the same source tag.
     */
    override fun onItemTapStoryDetail(type: ItemType?, item: Channel, channels: List<Channel>) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let { context ->
            ChannelActivity.openStoryDetail(
                activity = context,
                channel = item,
                null,
                source = source,
            )
        }
        sendLogTapStoryCard(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
    }

    companion object {
        /**
         * Tags every play started from this tab and the adapter it builds.
         */
        val source = PlayStartSource.CHANNEL_SERIES_STORY_ALL
        /**
         * Sent as the screen name in the clip, play, icon and story-card logs.
         */
        private const val SCREEN_NAME = "all_storylist"
    }
}
