/*
 * Shows the stories of one series channel as a paged list in a tab, and turns taps on its cards
 * into playback, detail screens, clip changes and coin purchases. setUpView builds the
 * StoryChannelAdapter first; the RxJava subscriptions, LiveData observers and click handlers then
 * all work through that adapter. Each load goes through
 * viewModel.loadDataUnTabSeriesChannelStoryAll, and the result reaches the adapter through the
 * dataListChannels observer. A coin purchase sets isLoading, calls the view model and leaves it to
 * the isCoinConsumeReloaded observer to show the completion dialog. onDestroyView releases the
 * subscriptions and the broadcast receiver that setUpView added.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.databinding.FragmentSeriesChannelStoriesBinding
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenSeriesChannelStoryListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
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
import jp.jaldavel.app.player.R

/**
 * The empty primary constructor lets the fragment manager recreate the tab; new tabs should use
 * the String constructor so that CHANNEL_ID is in the arguments.
 */
class TabUnListenSeriesChannelStoryListFragment() :
    ChannelStoriesSupportFragment<FragmentTabUnlistenSeriesChannelStoryListBinding, TabUnListenSeriesChannelStoryListViewModel>() {
    constructor(channelViewId: String) : this() {
        // Kept in the arguments, so a tab the fragment manager rebuilds has it too.
        withArgs { putString("CHANNEL_ID", channelViewId) }
    }

    /**
     * Read on first use. It throws if the fragment was built without arguments or without
     * CHANNEL_ID, so every path that builds it must pass through the String constructor.
     */
    internal val channelViewId: String by lazy { requireArguments().getString("CHANNEL_ID")!! }
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Activity-scoped through sharedViewModel, so play counts and clip state are shared with the
     * activity's other screens rather than kept per tab.
     */
    internal val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    internal val channelViewModel: ChannelViewModel by sharedViewModel()
    private val soundModel: SoundModel by inject()
    /**
     * Scoped to this fragment alone, so the loaded pages and purchase flags are lost when the
     * fragment goes.
     */
    override val viewModel: TabUnListenSeriesChannelStoryListViewModel by viewModel()

    override fun enableButtonScroll(): Boolean = true

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * initView must run before addSubscriptions, because dispatchSeekBarEvent uses
     * channelStoriesChannelAdapter and initView is what assigns it.
     */
    override fun setUpView(view: View) {
        initView()
        addSubscriptions()
    }

    private var impsLogLastSendTime = 0L // 最後に表示完了ダイアログを表示した時間
    /**
     * Every subscription goes into subscriptions, and onDestroyView unsubscribes and empties that
     * list, so each view lifetime holds only its own set.
     */
    private fun addSubscriptions() {
        // 再生位置の変化に合わせて最大再生時間を更新
        subscriptions.add(voiceAudioService.seekBarProgressChange
            .subscribe(::dispatchSeekBarEvent, Companion::ignoreSeekBarError))
        // Reacts only when the ticket's viewId matches the first loaded channel. The list is then
        // reloaded from its first page so the ticket state on the cards is refreshed; a null item
        // is ignored.
        subscriptions.add(voiceAudioService.autoUsedStayTicket.subscribe { item ->
            item?.let {
                if (viewModel.dataListChannels.value?.channels?.firstOrNull()?.viewId == item.viewId) {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.loadDataUnTabSeriesChannelStoryAll(channelViewId, isReload = true)
                    }
                }
            }
        })
        // Errors from this stream go to ignoreMultiplePurchaseError and are dropped.
        subscriptions.add(voiceAudioService.multiplePurchaseCompletedStories
            .subscribe(
                ::dispatchPurchaseCompletedEvent,
                Companion::ignoreMultiplePurchaseError
            ))
    }

    private fun dispatchSeekBarEvent(seekBarTime: Int) {
        // Each progress tick asks the adapter to recompute its maximum play times.
        channelStoriesChannelAdapter.updateMaxPlayTime()
    }

    private fun dispatchPurchaseCompletedEvent(storyUsages: List<StoryUsage>) {
        // An empty list of usages starts no reload.
        if (storyUsages.isEmpty()) return
        // The reload runs on the Default dispatcher, not the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            viewModel.reloadStoriesForMultiplePurchased(storyUsages)
        }
    }

    /**
     * Takes the price from the plan review so that consumeCoinForStory can report it to Adjust.
     */
    fun coinConsume(targetStoryId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
        launch {
            consumeCoinForStory(targetStoryId, coinOrderPlanReview.paystoryProduct.price)
        }
    }

    /**
     * Runs the purchase inside a new launch. The purchase is logged only when ordersPaystory
     * returns non-null. If a tapped story is also set, that story and its channel are reloaded.
     * Every other outcome clears isLoading and shows the failure dialog, including a success with
     * no tapped story.
     */
    internal suspend fun consumeCoinForStory(targetStoryId: Int, price: Int) {
        launch {
            viewModel.isLoading.postValue(true)
            val purchaseResult = viewModel.ordersPaystory(targetStoryId)
            if (purchaseResult != null) {
                AdjustUtil.purchasedWork(userPreference, targetStoryId, price)
                viewModel.tappedPurchaseStory.value?.id?.let { newLoadStoryId ->
                    viewModel.loadStoryAndChannelOverWrite(channelViewId, newLoadStoryId.toString(), true)
                    // Leaves isLoading true on purpose. The isCoinConsumeReloaded observer posts
                    // false once the reload has produced a match.
                    return@launch
                }
            }
            viewModel.isLoading.postValue(false)
            // cancelable = false, so the dialog closes only through its confirm button.
            DialogUtils.showDialog(requireContext(),
                getString(R.string.purchase_error_dialog_title),
                getString(R.string.story_purchase_failed_dialog_message),
                getString(R.string.coin_error_dialog_confirm_button_text),
                onPositive = ::consumeCoinForStoryDialogAction,
                cancelable = false)
        }
    }

    private fun consumeCoinForStoryDialogAction() = Unit

    private fun initView() {
        binding.rvSeriesChannelStoryUnListen.apply {
            this.layoutManager = LinearLayoutManager(context)
            // The ticket flag comes from the count at creation time (null counts as 0, so false).
            // The dataListChannels and stayFreeTicketCount observers keep it current afterwards.
            channelStoriesChannelAdapter = StoryChannelAdapter(
                source,
                this@TabUnListenSeriesChannelStoryListFragment,
                null,
                isSeriesChannelStory = true,
                isHavingStayFreeTicket = (viewModel.stayFreeTicketCount.value ?: 0) > 0
            )
            adapter = channelStoriesChannelAdapter
        }

        // Handed to the base class, which drives the scroll-up button because enableButtonScroll
        // returns true.
        recycleView = binding.rvSeriesChannelStoryUnListen
        btnScrollUp = binding.btnScrollUp
        // isLoadMode = true with isReload = false asks the view model for the next page, not the
        // first one.
        channelStoriesChannelAdapter.setEnableLoadMore(binding.rvSeriesChannelStoryUnListen) { _, _, _ ->
            launch {
                viewModel.loadDataUnTabSeriesChannelStoryAll(channelViewId, isLoadMode = true, isReload = false)
            }
        }
        // The first load uses isReload = true, the same request that a refresh makes.
        launch {
            viewModel.loadDataUnTabSeriesChannelStoryAll(channelViewId, isReload = true)
        }
        // The receiver is removed in onDestroyView.
        registerStoriesActionBroadcast(callBackActionUpdateHistory = { onRefreshData() })
    }

    /**
     * Milestone is the played share as a whole percent: a maximum played time of 30 over a
     * duration of 120 gives 25. A missing story makes the value 0/0, which is NaN, and that is
     * logged as 0.
     */
    fun sendLogTapPlay(item: Channel, index: Int) {
        val milestone = ((item.story?.totalMaxTimePlay()?.toFloat()
        ?: 0f) / (item.story?.totalDurationStory()?.toFloat() ?: 0f) * 100).takeIf { !it.isNaN() }?.roundToInt() ?: 0
        // INDEX is sent one-based, so the first card logs 1.
        var eventParams = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index + 1,
            FirebaseUtil.ParamKey.MILESTONE.value to milestone,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to item.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to item.story?.name,
            FirebaseUtil.ParamKey.PLAY_PLACE.value to "",
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (item.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )

        // setPgcStoryStatusAndTime returns the bundle to keep, so its result replaces eventParams.
        if (item.isSeries) {
            eventParams = FirebaseUtil.setPgcStoryStatusAndTime(
                eventParams,
                item.story?.isPlayable ?: false,
                item.stayTicketValid,
                item.story?.playableExpired,
                item.story?.isStay
            )
        }

        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_PLAY_BUTTON.value, eventParams)
        // The same tap is also sent to Adjust under the same screen name.
        AdjustUtil.sendPlayLog(userPreference, item, SCREEN_NAME)
    }

    /**
     * indexOf gives -1 when the item is not in the loaded list and null when nothing is loaded;
     * both are passed to the log as they are.
     */
    override fun onItemTapStoryDetail(type: StoryChannelAdapter.ItemType?, item: Channel, channels: List<Channel>) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(it, item, null, source)
        }
        sendLogTapStoryCard(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
    }

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let {
            ChannelActivity.openChannelDetail(it, item)
        }
        sendLogTapIcon(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
    }

    /**
     * Series cards branch on the story: REGULAR plays directly, stay stories go to
     * onItemTapPlayStay, and PAYSTORY either buys or plays. Non-series cards always play and log.
     */
    override fun onItemTapPlay(type: StoryChannelAdapter.ItemType?, item: Channel, isSelectedBtnPlay: Boolean, view: View) {
        val isPlay = !isSelectedBtnPlay // the adapter hands the button's selected (playing) state
        if (item.isSeries) {
            // The button's selected state is cleared before any branch runs.
            view.isSelected = false
            item.story?.let {
                if (it.publicType == PublicType.REGULAR.type) {
                    if (isPlay) {
                        view.isSelected = false
                        // Setting the continuous play list and starting playback share one
                        // coroutine, so the list is always in place before playback begins.
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.setContinuousPlayList()
                            channelStoriesChannelAdapter.playFromSource(type, item, source)
                        }
                        baseViewModel.addPlayCount()
                        viewModel.dataListChannels.value?.channels?.indexOf(item)?.let { sendLogTapPlay(item, it) }
                    } else {
                        // A pause only forwards to the adapter; it adds no play count and sends no
                        // log.
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                    }
                } else if (it.isStay) {
                    launch {
                        onItemTapPlayStay(item, isPlay, type)
                    }
                } else if (!it.isStay && it.publicType == PublicType.PAYSTORY.type) {
                    // Only an explicit false counts as unplayable. A null isPlayable takes the
                    // playable branch.
                    if (it.isPlayable == false) {
                        launch {
                            onItemTapPlayPaid(item)
                        }
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.setContinuousPlayList(item)
                            channelStoriesChannelAdapter.playFromSource(type, item, source)
                        }
                        if (isPlay) {
                            baseViewModel.addPlayCount()
                        }
                    }
                }
            }
        } else {
            channelStoriesChannelAdapter.playFromSource(type, item, source)
            if (isPlay) {
                baseViewModel.addPlayCount()
            }

            viewModel.dataListChannels.value?.channels?.indexOf(item)?.let { sendLogTapPlay(item, it) }
        }
    }

    private suspend fun onItemTapPlayStay(item: Channel, isPlay: Boolean, type: StoryChannelAdapter.ItemType?) {}

    /**
     * Always passes TYPE_PGC_STORY, whatever item type was tapped.
     */
    private suspend fun onItemTapPlayPaid(item: Channel) {
        viewModel.setContinuousPlayList(item)
        channelStoriesChannelAdapter.playFromSource(StoryChannelAdapter.ItemType.TYPE_PGC_STORY, item, source)
    }

    /**
     * If the clip fails, storyClippedErrorLiveData reports it and onObserverListener sets the icon
     * back.
     */
    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let { baseViewModel.clipStory(it.viewId) }
        sendLogTapClip(item, viewModel.dataListChannels.value?.channels?.indexOf(item), true, SCREEN_NAME)
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let { baseViewModel.unClipStory(it.viewId) }
        sendLogTapClip(item, viewModel.dataListChannels.value?.channels?.indexOf(item), false, SCREEN_NAME)
    }

    private fun showError() {
        context?.showDialogConfirm(getString(R.string.error_connect_server))
    }

    override fun onObserverListener() {
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) {
            // Restores the unclipped icon. Posting null afterwards clears the error once it has
            // been applied.
            channelStoriesChannelAdapter.updateClip(it, false, true)
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }

        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }

        // A null or blank nextPageToken turns load-more off, which marks the last page. A null
        // value skips the adapter and sets isCompleteListener to true.
        viewModel.dataListChannels.observe(this, {
            it?.let {
                with(channelStoriesChannelAdapter) {
                    disableLoadMore(it.pagination?.nextPageToken.isNullOrBlank())
                    addAllData(it.channels.toList())
                    updateStayFreeTicketIconStatus((viewModel.stayFreeTicketCount.value ?: 0) > 0)
                }

                // The stay-ticket footer is decided by the first channel alone; otherwise the
                // activity's footer is hidden.
                if (it.channels.firstOrNull()?.isStayFreeTicket == true) {
                    launch { onChannelsLoadedStayFreeTicket() }
                } else {
                    ((activity as? ChannelActivity)?.binding)?.viewStayFreeTicketFooter?.visibility = View.GONE
                }
                // isCompleteListener is true when the adapter ends up holding no data.
                viewModel.isCompleteListener.set(channelStoriesChannelAdapter.data.isNullOrEmpty())
            } ?: run {
                viewModel.isCompleteListener.set(true)
            }
        })

        // コインで購入後に画面更新した時
        viewModel.isCoinConsumeReloaded.observeNonNull(this) { isConsumed ->
            if (isConsumed.not()) return@observeNonNull
            // The dialog is shown only when a loaded channel's story id matches the tapped
            // purchase story. Without a match nothing is shown, but the flag is still reset below.
            viewModel.dataListChannels.value?.channels?.firstOrNull {
                it.story?.id == viewModel.tappedPurchaseStory.value?.id
            }?.let { channel ->
                val currentTime = System.currentTimeMillis()

                // 複数回送信を防ぐ為閾値を設ける
                if ((currentTime - impsLogLastSendTime) >= 1000) {
                    CoinConsumptionCompletedDialog.showDialog(
                        childFragmentManager,
                        channel,
                        {
                            consumeCoinDialogCompleted(channel)
                        },
                        {
                            consumeCoinForStoryDialogAction()
                        }
                    )
                    viewModel.isLoading.postValue(false)
                    // A successful purchase also follows the story's channel.
                    channelViewModel.followChannel(channel.viewId)
                    impsLogLastSendTime = currentTime
                }
            }
            // Runs whether or not the dialog was shown, so each reload is handled once.
            viewModel.resetIsCoinConsumeReloaded()
        }

        // Mirrors the loading state into the shared channel view model. When loading ends, it also
        // stops the parent fragment's pull-to-refresh spinner, if the parent is
        // SeriesChannelStoriesFragment.
        viewModel.isLoading.observe(this, { isLoading ->
            isLoading?.let {
                channelViewModel.isLoading.set(it)
                if (!it) {
                    ((parentFragment as? SeriesChannelStoriesFragment)?.binding as? FragmentSeriesChannelStoriesBinding)?.refreshLayout?.isRefreshing = false
                }
            }
        })

        // 0円プラスチケット消費が403で失敗した場合の処理
        viewModel.zeroYenPlusSpendStatusCode.observeNonNull(this) { spendStatusCode ->
            if (spendStatusCode == 403) {
                DialogUtils.showDialog(requireContext(),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
                    getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
                    onPositive = ::zeroYenDialogPositiveAction,
                    onNegative = ::zeroYenDialogNegativeAction,
                    cancelable = false,
                    cancelOnTouchOutside = false)
            }
            // Any non-null code is cleared after handling, 403 or not.
            viewModel.zeroYenPlusSpendStatusCode.postValue(null)
        }

        viewModel.stayFreeTicketCount.observeNonNull(this) { stayFreeTicketCount ->
            channelStoriesChannelAdapter.updateStayFreeTicketIconStatus(stayFreeTicketCount > 0)
        }
    }

    private fun zeroYenDialogPositiveAction() = Unit

    private fun zeroYenDialogNegativeAction() = Unit

    private suspend fun onChannelsLoadedStayFreeTicket() {}

    private fun consumeCoinDialogCompleted(channel: Channel) = Unit

    /**
     * After a purchase success, the next broadcast only clears isResumeFromPurchaseSuccess and
     * skips one reload; otherwise the list reloads from the first page.
     */
    fun onRefreshData() {
        // The stories broadcast calls this. Nothing runs once the fragment
        // is no longer added.
        if (!isAdded) return
        launch {
            if (viewModel.isResumeFromPurchaseSuccess.value == true) {
                viewModel.isResumeFromPurchaseSuccess.postValue(false)
            } else {
                viewModel.loadDataUnTabSeriesChannelStoryAll(channelViewId, isLoadMode = false, isReload = true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The purchase resumes only when the flag's first value is true and its second value
        // equals the tapped story's name.
        if (viewModel.isResumeFromPurchasedShortageCoin.value?.first == true &&
            viewModel.isResumeFromPurchasedShortageCoin.value?.second == viewModel.tappedPurchaseStory.value?.name) {
            viewModel.tappedPurchaseStory.value?.let { story ->
                launch {
                    loadPurchaseStory(story)
                }
            }
        }
    }

    /**
     * A null plan or one that is not purchasable just clears isLoading. A purchasable plan goes on
     * to consumeCoinForStory with the plan's price.
     */
    private suspend fun loadPurchaseStory(story: Story) {
        viewModel.isLoading.postValue(true)
        val coinPlanReview = viewModel.ordersPaystoryPlan(story.id)
        if (coinPlanReview == null) {
            viewModel.isLoading.postValue(false)
        } else if (coinPlanReview.assessment.purchasable) {
            consumeCoinForStory(story.id, coinPlanReview.paystoryProduct.price)
        } else {
            viewModel.isLoading.postValue(false)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_unlisten_series_channel_story_list

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        // Unsubscribing and clearing here means the next setUpView starts with an empty list.
        subscriptions.forEach { s -> s.unsubscribe() }
        subscriptions.clear()
    }

    companion object {
        private const val SCREEN_NAME = "all_storylist"
        /**
         * The one play-start source shared by the adapter and every playFromSource call on this
         * screen.
         */
        val source = VoiceAudioService.PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN

        /**
         * Seek-bar stream errors are dropped without any action.
         */
        private fun ignoreSeekBarError(it: Throwable) = Unit

        private fun ignoreMultiplePurchaseError(it: Throwable) = Unit
    }
}
