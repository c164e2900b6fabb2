/*
 * Drives a screen that shows one series channel. It loads the channel's details, live card,
 * stories and related works through its own view model, and shares follow, clip and loading state
 * with the activity through a shared ChannelViewModel. A RecyclerView shows the live adapter above
 * the story adapter; the view model's LiveData, the audio service's streams and a story broadcast
 * receiver keep both lists in step. Play taps go through a gate of regular, stay and pay checks
 * that either plays through the story adapter or opens the stay, free ticket or coin dialogs, and
 * a completed coin purchase reloads the channel. onViewReady must run initViews, which creates the
 * adapters, before anything that touches them.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import androidx.fragment.app.viewModels
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.channel.ChannelDetailForSeriesAccessor
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.SoundModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.ui.channel.compose.RelatedWorksList
import jp.jaldavel.app.player.ui.channel.dialog.SeriesExplanationDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.setRemainWaitStayTime
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.joda.time.Duration
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.SNS
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailContinuousPlayButton
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailMultiplePurchaseButton
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlin.math.roundToInt
import android.content.Intent
import android.net.Uri
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.model.Sponsor
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.net.HttpURLConnection
import jp.jaldavel.app.core.utils.runOnceOnGlobalLayout
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.utils.observeNonNull
import kotlin.math.min
import kotlin.jvm.internal.Ref
import androidx.core.view.isVisible
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.openSnsLineProfile

/**
 * Implements the story list, link, live card, purchase completion, sponsor and footer help
 * callbacks, so the adapters, link text views, dialogs and ChannelActivity all call back into this
 * one fragment.
 */
class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    /**
     * Assigned in initViews; the observers, broadcast callbacks and play paths all use it, so any
     * of them running before initViews would throw for an uninitialized lateinit.
     */
    internal lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    /**
     * Incremented by updateCounterRunnable. That runnable does not post itself again, so each
     * handler.post adds exactly one.
     */
    internal var counterValue = 0

    /**
     * Set the first time the series story from the arguments is auto-played, so later
     * loading-completed events from reloads do not start playback again.
     */
    private var doPlay = false

    /**
     * Time in milliseconds when the coin-consumption completion dialog was last handled; reload
     * events less than 1000 ms after it are ignored.
     */
    private var impsLogLastSendTime = 0L
    /**
     * Becomes true when channel detail arrives and false again in onDestroy; initViews fills the
     * ticket status bar only when it is true, which happens when the view is rebuilt after data
     * has already arrived.
     */
    internal var isChannelReceived = false


    /**
     * Added to the ConcatAdapter before the story adapter, so live cards are listed above the
     * stories.
     */
    private lateinit var liveAdapter: LiveListAdapter

    /**
     * Kept in a field so that onDestroyView can remove the same instance from textDescription that
     * onObserverListener added.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Non-null only while registered; registerStoriesActionBroadcast checks it to avoid
     * registering twice.
     */
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    /**
     * Rx subscriptions to the audio service's streams; onDestroy unsubscribes all of them and
     * clears the list.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Read once, lazily, from the arguments. API 33 and above uses the typed getSerializable;
     * older versions cast with as?, so a value of another type yields null instead of throwing.
     */
    private val channel: Channel? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("CHANNEL", Channel::class.java)
        } else {
            arguments?.getSerializable("CHANNEL") as? Channel
        }
    }

    /**
     * Holds a channel together with its series story; when present, the loading-completed observer
     * auto-plays that story once.
     */
    private val channelIncludeSeriesStory: Channel? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("CHANNEL_WITH_SERIES_STORY", Channel::class.java)
        } else {
            arguments?.getSerializable("CHANNEL_WITH_SERIES_STORY") as? Channel
        }
    }

    /**
     * Used to load details when there is no Channel argument, to fetch related works, and as the
     * preferred id for the continuous play button.
     */
    private val channelViewId: String? by lazy { arguments?.getString("CHANNEL_ID") }

    /**
     * Copied into viewModel.searchKeyword at the end of initViews.
     */
    private val searchKeyword: String? by lazy { arguments?.getString("SEARCH_KEY_WORD") }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so follow, clip and loading state
     * are shared with the activity's other fragments.
     */
    internal val channelViewModel: ChannelViewModel by sharedViewModel()

    override val viewModel: ChannelDetailForSeriesViewModel by viewModel()

    internal val soundModel: SoundModel by inject()

    internal val userPreference: UserPreference by inject()

    /**
     * False for a fresh view, posted true in onDestroyView and posted false in onViewReady.
     * Because postValue is delivered later, initViews (called first in onViewReady) still sees the
     * earlier value, so a view rebuilt from the back stack skips the initial detail request.
     */
    private val isFromBackStack = MutableLiveData(false)

    /**
     * Character offset where the second visible line of the collapsed description ends; set by
     * setVisibleSeeMoreProfile and read by onProfileTextClick when collapsing again.
     */
    private var channelDescLineEndIndex = MutableLiveData(0)

    /**
     * Maximum of the ticket progress bar; initViews subtracts Duration.standardSeconds from it, so
     * it is counted in seconds.
     */
    internal val channelTicketValidPeriod = 82800

    internal var isInit = true

    /**
     * Must stay below userPreference: Koin's inject delegate has to exist already, because reading
     * deviceUUID here resolves it while the fragment is being constructed.
     */
    internal val multiplePurchaseLogger = MultiplePurchaseLogger(MultiplePurchaseFirebaseLogger(), userPreference.deviceUUID)
    /**
     * Main-looper handler that the counter runnable is posted to and removed from.
     */
    internal val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Removed in onPause, onDestroyView, onDestroy and before navigating to story detail or the
     * full story list.
     */
    internal val updateCounterRunnable = object : Runnable {
        override fun run() {
            counterValue++
        }
    }

    /**
     * Asks ChannelActivity's stay free ticket footer to update its margin with true; does nothing
     * when the host is any other activity.
     */
    internal fun addMarginFooter() {
        val act = activity
        if (act is ChannelActivity) {
            act.binding.viewStayFreeTicketFooter.updateStayFreeTicketFooterMargin(true)
        }
    }

    /**
     * Play gate for continuous playback, run with the same checks as onItemTapPlay but with isIdle
     * fixed at true and type TYPE_PGC_STORY. A regular story goes to playAsRegular. A locked stay
     * story opens the stay dialog, then the free ticket dialog, then the coin dialog, in that
     * order of priority. A pay story that is not playable opens the coin dialog. Every other case
     * plays. Example: stay story, not playable, ticket date still ahead, isStayFreeTicket false,
     * so the coin dialog with type Series opens.
     */
    internal fun autoPlay(item: Channel) {
        val itemType = StoryChannelAdapter.ItemType.TYPE_PGC_STORY
        val isIdle = true
        if (item.isSeries) {
            if (item.story?.publicType == PublicType.REGULAR.type) {
                playAsRegular(isIdle, item, itemType)
            } else if (item.story?.isStay == true) {
                // The ticket lookup suspends, so this branch finishes inside a coroutine, while
                // the reloadView at the end of autoPlay runs right away without waiting for it.
                launch {
                    val stayFreeTicketInfo = viewModel.getStayFreeTicketInfo()
                    if (isIdle && item.story?.isPlayable == false) {
                        val stayTicketValid = item.stayTicketValid

                        //        実際に視聴期間が終了していたらダイアログで説明
                        //        視聴期間の終了が不明の時もダイアログで説明
                        if (stayTicketValid.isNullOrEmpty()) {
                            showStayDialog(item, itemType)
                            return@launch
                        } else if (DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(item.stayTicketValid))) {
                            showStayDialog(item, itemType)
                            return@launch
                        }
                    }
                    //        無料視聴チケットがあれば、無料視聴チケットを適用
                    if (isIdle && item.story?.isPlayable == false &&
                        item.story?.isStayFreeTicket == true &&
                        stayFreeTicketInfo != null && stayFreeTicketInfo.ticketCount > 0
                    ) {
                        // Only reached when the stay ticket is still valid; a count of 0 or a null
                        // ticket lookup skips to the coin check.
                        showStayFreeTicketDialog(item, itemType, stayFreeTicketInfo)
                        return@launch
                    }
                    //        実際にストーリーが購入されていなかったら、表示して通信
                    if (isIdle && item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.Series)
                        return@launch
                    }

                    // Playback, the play count and the tap log run together on the main dispatcher
                    // because they touch the adapter.
                    CoroutineScope(Dispatchers.Main).launch {
                        channelStoriesChannelAdapter.playFromSource(itemType, item, source)
                        viewModel.addPlayCount()
                        sendLogTapPlay(item, itemType)
                    }
                }
            } else if (item.story?.isStay == false) {
                // A non-stay story acts only when its public type is PAYSTORY; any other type
                // plays nothing and only reloads.
                if (item.story?.publicType == PublicType.PAYSTORY.type) {
                    if (item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.PayStory)
                    } else {
                        channelStoriesChannelAdapter.playFromSource(itemType, item, source)
                        viewModel.addPlayCount()
                        sendLogTapPlay(item, itemType)
                        addMarginFooter()
                    }
                }
            }
        } else {
            // For a non-series channel the adapter gets a null item type and no purchase checks
            // are made.
            channelStoriesChannelAdapter.playFromSource(null, item, source)
            viewModel.addPlayCount()
            sendLogTapPlay(item, itemType)
        }
        // Runs after every branch, including those that only opened a dialog or launched the
        // coroutine above.
        reloadView()
    }

    /**
     * Spends coins when the review says the story is purchasable. Otherwise it records (true,
     * product name) so that onResume can retry after coins are bought, then opens coin purchase
     * with the price, the wallet balance and the shortage. The cast requires the host to be
     * ChannelActivity.
     */
    internal fun coinConsume(storyId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
        if (coinOrderPlanReview.assessment.purchasable) {
            launch {
                consumeCoinForStory(storyId, coinOrderPlanReview.paystoryProduct.price)
            }
        } else {
            // onResume retries only when this name equals the name of the tapped story in
            // storySeries, so the product name and the story name have to match.
            viewModel.isResumeFromPurchasedShortageCoin.postValue(
                Pair(true, coinOrderPlanReview.paystoryProduct.name)
            )
            // コインが足りない場合はコイン購入画面を開く
            (activity as ChannelActivity).openCoinPurchase(
                true,
                coinOrderPlanReview.paystoryProduct.name,
                coinOrderPlanReview.paystoryProduct.price,
                coinOrderPlanReview.walletBalance.totalCoin,
                coinOrderPlanReview.assessment.shortageCoin
            )
        }
    }

    companion object {
        private const val SCREEN_NAME = "channel"
        /**
         * Play start source passed to every playFromSource and openStoryDetail call from this
         * screen.
         */
        internal val source = VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL

        /**
         * Every argument is optional; with neither channel nor channelId, initViews requests no
         * channel details.
         */
        fun getInstance(
            channel: Channel? = null,
            channelId: String? = null,
            searchKeyWord: String? = null
        ): ChannelDetailForSeriesFragment = BaseFragment.withArguments(
            ChannelDetailForSeriesFragment(), ChannelDetailForSeriesArgs(channel, channelId, searchKeyWord)
        )

        /*
         * 次に開きたかったChannelおよびStoryを渡す
         */
        @JvmStatic
        fun getInstanceDoPlay(
            channel: Channel? = null,
            channelId: String? = null
        ): ChannelDetailForSeriesFragment = BaseFragment.withArguments(
            ChannelDetailForSeriesFragment(), ChannelDetailForSeriesDoPlayArgs(channel, channelId)
        )
    }


    // Buys the story with coins, then reloads the channel; shows an error dialog on failure.
    private suspend fun consumeCoinForStory(storyId: Int, price: Int) {
        // Does nothing when no channel detail is set. The inner launch returns right away, so
        // callers do not wait for the order. A null order result counts as failure. The Adjust
        // purchase event is sent only for series channels. On success loading stays on, and the
        // reload is flagged with isCoinConsumeReload = true; the isCoinConsumeReloaded observer is
        // what turns loading off and shows the completion dialog.
        viewModel.channelDetail.get()?.let { channelDetail ->
            launch {
                viewModel.isLoadingLiveData.postValue(true)
                viewModel.ordersPaystory(storyId)?.let {
                    if (channelDetail.isSeries) {
                        AdjustUtil.purchasedWork(userPreference, storyId, price)
                    }
                    viewModel
                        .getChannelDetailInfo(
                            channelViewId = channelDetail.viewId,
                            isRefreshLoading = true,
                            isFromPurchaseResume = viewModel.isFromPurchaseResume.get() ?: false,
                            isCoinConsumeReload = true
                        )
                } ?: run {
                    viewModel.isLoadingLiveData.postValue(false)
                    DialogUtils.showDialog(
                        context = requireContext(),
                        title = getString(R.string.purchase_error_dialog_title),
                        message = getString(R.string.story_purchase_failed_dialog_message),
                        positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Turns the list header type into the place value used in logs. Null and every other type,
     * TYPE_PGC_STORY included, map to "unknown", so plays from autoPlay log "unknown".
     */
    private fun convertCategoryToPlace(itemType: ItemType?): String {
        return when (itemType) {
            ItemType.TYPE_HEAD_PIN -> "fix"
            ItemType.TYPE_HEAD_LATEST -> "latest"
            ItemType.TYPE_HEAD_POPULAR -> "popular"
            ItemType.TYPE_HEAD_PREMIUM -> "popular_premium"
            else -> "unknown"
        }
    }

    /**
     * Shows the full profile text with no line limit, rotates the arrow towards 180 and marks the
     * text as expanded; onProfileTextClick undoes each of these steps.
     */
    private fun expandProfileText() {
        viewModel.profileMinLine.set(Integer.MAX_VALUE)
        viewModel.textDescription.set(viewModel.profileDescription)
        viewModel.seeMoreArrowAnimation.set(
            AnimatorInflater.loadAnimator(context, R.animator.half_rotate_to_180) as AnimatorSet
        )
        viewModel.isExpandSeeMore.set(true)
    }

    /**
     * Read from the application object on every access, never cached in the fragment.
     */
    internal val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    // Position of the channel's story in the list for its category; -1 when not found.
    private fun getIndex(itemType: ItemType?, channel: Channel): Int {
        // Example: TYPE_HEAD_PIN always gives 0. A story missing from its list gives -1 from
        // indexOf, and a null list gives -1 through the elvis, so logs that add 1 record 0 for
        // "not found" and 1 for the first item.
        return when (itemType) {
            ItemType.TYPE_HEAD_PIN -> 0
            ItemType.TYPE_HEAD_LATEST -> viewModel.storiesLatest?.indexOf(channel.story)
            ItemType.TYPE_HEAD_POPULAR -> viewModel.storiesPopular?.indexOf(channel.story)
            ItemType.TYPE_HEAD_PREMIUM -> viewModel.storiesPopularPremium?.indexOf(channel.story)
            else -> -1
        } ?: -1
    }


    /**
     * Sets up the full-screen mode, the ticket bar, the adapters, the scroll and app bar
     * behaviour, click handlers, the initial detail request, and the related works and multiple
     * purchase compose views, then registers the story broadcast receiver last, once the story
     * adapter exists.
     */
    private fun initViews() {
        updateScreenWithFullMode(this, true)
        if (isChannelReceived) {
            binding.tvChannelTicketStatus.setRemainWaitStayTime(channel?.stayTicketValid)
            binding.pbChannelTicketStatus.max = channelTicketValidPeriod
            val expiredTime = channel?.stayTicketValid
            if (!expiredTime.isNullOrEmpty()) {
                val validDate = DateTime(channel?.stayTicketValid)
                val currentDate = DateTime.now(DateTimeZone.getDefault())
                // Example: with a period of 82800 and a valid date 3600 s ahead, progress is 82800
                // - 3600 = 79200. A missing or past date fills the bar.
                if (currentDate.isBefore(validDate)) {
                    // The bar shows the part of the valid period that has already passed
                    val duration = Duration(validDate, currentDate)
                    Math.abs(duration.standardSeconds).toInt().let {
                        binding.pbChannelTicketStatus.progress = channelTicketValidPeriod - it
                    }
                } else {
                    binding.pbChannelTicketStatus.progress = channelTicketValidPeriod
                }
            } else {
                binding.pbChannelTicketStatus.progress = channelTicketValidPeriod
            }
        }

        binding.ivHelpForStay.setOnClickListener {
            viewModel.channelDetail.get()?.let { channelDetail ->
                SeriesExplanationDialog.showDialog(channelDetail, false, childFragmentManager)
            }
        }

        binding.refreshLayout.colorSchemeColors()
        // The free ticket icon flag uses the count known at creation; the loading-completed
        // observer updates it later through updateStayFreeTicketIconStatus.
        channelStoriesChannelAdapter =
            StoryChannelAdapter(source, this, null, isHavingStayFreeTicket = (viewModel.stayFreeTicketCount.value ?: 0) > 0, isSeriesChannelStory = true)
        liveAdapter = LiveListAdapter(this, true, LiveListAdapter.ScreenType.ChannelDetail)
        // Stories load as one batch in the loading-completed observer, so the adapter's load-more
        // is turned off.
        channelStoriesChannelAdapter.disableLoadMore(true)
        binding.rvData.run {
            layoutManager = LinearLayoutManager(context)
            val concatAdapter = ConcatAdapter()
            concatAdapter.addAdapter(liveAdapter)
            concatAdapter.addAdapter(channelStoriesChannelAdapter)
            adapter = concatAdapter
            setItemViewCacheSize(20)
            // No item animator, so the clearData and notifyDataSetChanged rebuild of the list is
            // redrawn without animations.
            itemAnimator = null
        }

        // Pull to refresh is allowed only while the app bar is fully expanded, and a spinner still
        // running when the bar starts to collapse is stopped.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                binding.refreshLayout.isEnabled = state == State.EXPANDED
                if (binding.refreshLayout.isRefreshing && state != State.EXPANDED) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        // Moves the toolbar title in step with the channel name scrolling out of view and updates
        // the binding flags for toolbar and title state.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            viewModel.isScrollToolBarPlus15dp.set(scrollY >= resources.getDimension(R.dimen._15dp))
            if (scrollY >= binding.tvChannelName.top && scrollY <= binding.tvChannelName.bottom) {
                // Fade the toolbar title in while the channel name scrolls out of view
                val ratio = (scrollY.toFloat() - binding.tvChannelName.top) / binding.tvChannelName.measuredHeight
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
            // These flags feed the layout's bindings: title shown once the name's top is reached,
            // expanded only at scrollY 0.
            viewModel.isScrollChannelTitle.set(scrollY >= binding.tvChannelName.top)
            viewModel.isExpanded.set(scrollY <= 0)
        }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Reads the Channel argument, so when the fragment was opened by id only, taps do nothing.
        // Text, log and view model state change before the request is sent; the follow and
        // unfollow error observers roll the state back when the request fails. Unfollowing needs a
        // confirmation, following does not.
        binding.btnFollow.setOnClickListener {
            channel?.also { channel ->
                val bundle = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value,
                    FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
                )
                if (channel.isFollowing) {
                    DialogUtils.showDialog(
                        binding.btnFollow.context,
                        null,
                        getString(R.string.text_unfollow_alert_dialog),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        {
                            soundModel.playEffect(SoundModel.Effect.UN_FOLLOW)
                            binding.btnFollow.text = getString(R.string.text_tap_to_follow)
                            bundle.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
                            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, bundle)
                            AdjustUtil.sendFollowLog(userPreference, channel, AdjustUtil.ScreenName.CHANNEL.value, false)
                            channelViewModel.unFollowChannel(channel.viewId)
                            viewModel.updateFollowState(false)
                        },
                        {},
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
        // Expands only when collapsed and rebinds link handling each tap, since the text views'
        // content may have changed.
        binding.tvInfoChannel.setOnClickListener {
            if (viewModel.isExpandSeeMore.get() == false) {
                expandProfileText()
            }
            binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
            binding.tvProfile.setBetterLinkMovementForTextView(this)
        }
        binding.viewSeeMore.setClickListenerOrClear {
            onProfileTextClick()
        }
        binding.btnSnsTwitter.setOnClickListener {
            onTwitterClick()
        }
        binding.btnSnsFacebook.setOnClickListener {
            onFacebookClick()
        }
        binding.btnSnsInstagram.setOnClickListener {
            onInstagramClick()
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.tvAllStory.setOnClickListener {
            onAllStoriesClick()
        }
        // Skipped for a view rebuilt from the back stack. The Channel argument wins over the id
        // and is put into channelDetail right away, so the screen has data before the request
        // returns.
        if (isFromBackStack.value == false) {
            channel?.also {
                viewModel.channelDetail.set(it)
                viewModel.getChannelDetailInfo(it.viewId)
            } ?: run {
                channelViewId?.run {
                    viewModel.getChannelDetailInfo(this)
                }
            }
        }
        binding.layoutCommercialTransactionAct.setClickListenerOrClear { view ->
            OpenCommercialTransactionAction(this)()
        }

        // A new logger is built for each initViews and passed into the related works list.
        val logger = ChannelDetailForSeriesLogger(InitViewsFirebaseLogger(), viewModel.uuid)

        // Nothing is drawn until uiState.readyToDraw; ReadyToDrawRelatedWorksAction is launched
        // from the loading-completed observer after stories load.
        binding.relatedWorks.setContent {
            val uiState by viewModel.uiState.collectAsState()
            if (!uiState.readyToDraw) return@setContent
            RelatedWorksList(
                channelId = channelViewId ?: "",
                name = uiState.name,
                channels = uiState.channels,
                logger = logger,
                onTapItem = OpenRelatedWorkDetailAction(this)
            )
        }
        setMultiplePurchaseComposeView()
        viewModel.searchKeyword.set(searchKeyword)
        registerStoriesActionBroadcast()
    }


    /**
     * Toggles the description. Collapsing runs of newlines into one newline matches the text that
     * setVisibleSeeMoreProfile measured, so the stored offset lines up.
     */
    private fun onProfileTextClick() {
        if (viewModel.isExpandSeeMore.get() == true) {
            val inputText = viewModel.profileDescription
            //入力テキスト内の連続した改行を1つの改行に置き換えます
            val resultText = inputText.replace("\n+".toRegex(), "\n")
            var endIndex = channelDescLineEndIndex.value ?: 0
            // Example: endIndex 40 shows the first 39 characters plus "…". Zero or 1, for instance
            // before any layout, shows the whole normalized text.
            if (endIndex > 1) {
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
        binding.run {
            tvInfoChannel.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
            tvProfile.setBetterLinkMovementForTextView(this@ChannelDetailForSeriesFragment)
        }
    }

    /**
     * Throttled against rapid taps. Reads the channel through the accessor, opens the profile with
     * the Twitter id (empty when absent) and logs TAP_SNS with the Twitter SNS value; nothing
     * happens without channel detail.
     */
    private fun onTwitterClick() {
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannelDetailValue(this) as Channel?)?.let { channel ->
            context?.let { context ->
                context.openSnsTwitterProfile(channel.personality?.getTwitterId().orEmpty())
            }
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

    /**
     * Same flow as onTwitterClick but with the personality's facebook field and the Facebook SNS
     * value.
     */
    private fun onFacebookClick() {
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannelDetailValue(this) as Channel?)?.let { channel ->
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

    /**
     * Same flow as onTwitterClick but with the Instagram id and the Instagram SNS value.
     */
    private fun onInstagramClick() {
        if (ClickGuard.isThrottled()) {
            return
        }

        (ChannelDetailForSeriesAccessor.getChannelDetailValue(this) as Channel?)?.let { channel ->
            context?.let { context ->
                context.openSnsInstagramProfile(channel.personality?.getInstagramId().orEmpty())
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

    /**
     * Pull to refresh is the only caller that asks the reload to reset the scroll position.
     */
    private fun onRefresh() {
        reloadView(true)
    }

    /**
     * Stops the counter runnable before replacing the content with the full story list; requires a
     * ChannelActivity host. The log uses channelDetailLiveData, which can differ from the
     * accessor's value.
     */
    private fun onAllStoriesClick() {
        if (ClickGuard.isThrottled()) {
            return
        }
        (ChannelDetailForSeriesAccessor.getChannelDetailValue(this) as Channel?)?.let {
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

    /**
     * Retry action of the connection error dialog; it reloads without resetting the scroll.
     */
    private fun onRetryClick() {
        context?.let {
            it.handleFunctionWhenNeedNetwork(function = {
                ReloadViewEffectLambda(false, this)()
            })
        }
    }

    /**
     * With needConfirmPlay the continuous play list is rebuilt before playing, and the play count
     * and footer margin are updated; without it only playFromSource is called, which onItemTapPlay
     * uses while the button is already selected.
     */
    private fun playAsRegular(needConfirmPlay: Boolean, channel: Channel, type: StoryChannelAdapter.ItemType?) {
        if (needConfirmPlay) {
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.setContinuousPlayList()
                channelStoriesChannelAdapter.playFromSource(type, channel, source)
                viewModel.addPlayCount()
                addMarginFooter()
            }
        } else {
            channelStoriesChannelAdapter.playFromSource(type, channel, source)
        }
    }

    /**
     * Offered only to non-followers. Following from the dialog goes through the shared view model,
     * and the channelFollowSuccessLiveData observer updates the header state; the explanation
     * dialog follows right away.
     */
    fun promptFollow(channel: Channel) {
        if (!channel.isFollowing) {
            FirebaseUtil.sendEventImpsPgcFollowDialog(channel)
            PromoteFollowDialog.showDialog(
                channel,
                childFragmentManager,
                onFollowButtonClick = {
                    channelViewModel.followChannel(channel.viewId)
                    FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(channel)
                    FollowedExplanationDialog.showDialog(
                        childFragmentManager,
                        {}
                    )
                },
                onCancelButtonClick = {}
            )

        }
    }

    /**
     * Needs a context. Stops the refresh spinner before the reload effect runs; the default keeps
     * the scroll position.
     */
    internal fun reloadView(shouldSetScrollY: Boolean = false) {
        context?.let {
            it.handleFunctionWhenNeedNetwork {
                binding.refreshLayout.setRefreshing(false)
                ReloadViewEffectLambda(shouldSetScrollY, this)()
            }
        }
    }

    private fun sendLogTapClip(
        channel: Channel,
        indexAlongHorizontal: Int?,
        isEpisode: Boolean,
        place: String = ""
    ) {
        // Example: index 0 logs "1", index -1 (not found) logs "0"; only a null index logs an
        // empty string.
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
        AdjustUtil.sendClipLog(
            userPreference,
            channel,
            screenName = "channel", isEpisode
        )
    }


    override fun getLayoutId(): Int = R.layout.fragment_channel_detail_for_series

    /**
     * Does nothing on this screen.
     */
    override fun moveToChannelDetail(position: Int, item: Live) {
    }

    /**
     * Opens the tapped live by id, but the log fields come from viewModel.liveByChannel rather
     * than the live argument; nothing is logged if channel detail or that value is null.
     */
    override fun moveToLive(position: Int, live: Live) {
        soundModel.playEffect(SoundModel.Effect.CARD)
        activity?.let {
            LiveActivity.startActivity(it, live.id)
        }

        viewModel.channelDetail.get()?.let { channel ->
            viewModel.liveByChannel.value?.let { live ->
                val dataLog = arrayOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.LIVE_ID.value to live.id,
                    FirebaseUtil.ParamKey.LIVE_NAME.value to live.title,
                    FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(
                        live.isStatus()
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

    /**
     * Logs a play tap with the 1-based index, the milestone percentage, the play place from the
     * header type and the channel type; series channels add their story status through
     * setPgcStoryStatusAndTime, and an Adjust play log follows.
     */
    fun sendLogTapPlay(channel: Channel, type: StoryChannelAdapter.ItemType?) {
        // percentage of the story played; 0 when nothing was played or the value is not a number
        val milestone =
            channel.story?.totalMaxTimePlay()?.toFloat()?.let {
                // Example: 30 played of 120 total gives 25.0, which rounds to 25.
                it / (channel.story?.totalDurationStory()?.toFloat() ?: 0f) * 100
            }?.takeIf { !it.isNaN() }?.roundToInt() ?: 0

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

        var bundle = bundleOf(*dataLog)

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

    /**
     * The BooleanRef is created outside setContent, so the progress check and the click handler
     * share one flag that outlives recomposition. The composition is disposed when the view tree's
     * lifecycle is destroyed. Nothing is composed when neither channelViewId nor the argument has
     * a view id.
     */
    private fun setContinuousPlayComposeView() {
        val isNextPlay = Ref.BooleanRef()
        binding.continuousPlayComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val viewId = if (!channelViewId.isNullOrEmpty()) channelViewId else channel?.viewId
            viewId?.let { id ->
                setContent {
                    val uiStateDelegate = viewModel.continuousPlayBtnUiState.collectAsState()
                    val uiState by uiStateDelegate
                    // The button appears only once updateTargetStoryUiState has set a target
                    // story; each composition with a target launches the progress check.
                    if (uiState.targetStory != null) {
                        launch {
                            ContinuousPlayProgressCheck(this@ChannelDetailForSeriesFragment, id, isNextPlay)()
                        }
                        ChannelDetailContinuousPlayButton(Modifier.size(48.dp), uiState) {
                            ContinuousPlayClickLambda(this@ChannelDetailForSeriesFragment, isNextPlay, this@apply, uiStateDelegate)()
                        }
                    }
                }
            }
        }
    }

    /**
     * The button is drawn only while uiState.isVisible, and uiState.enable sets whether it can be
     * tapped.
     */
    private fun setMultiplePurchaseComposeView() {
        binding.multiplePurchaseComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.multiplePurchaseBtnUiState.collectAsState()
                if (uiState.isVisible) {
                    ChannelDetailMultiplePurchaseButton(uiState.enable) {
                        MultiplePurchaseComposeViewLambda(this@apply, this@ChannelDetailForSeriesFragment)()
                    }
                }
            }
        }
    }

    /**
     * Reads tvInfoChannel.layout, so it has to run after that view has been laid out. "See more"
     * shows for more than 2 lines, or for fewer when the profile is not blank. Over 2 lines and
     * collapsed, the text is cut at the end of line index 1, minus one character, plus "…"; for
     * example, if that line ends at 58, the first 57 characters are kept. With 2 lines or fewer
     * the text is left as it is.
     */
    fun setVisibleSeeMoreProfile(lineCount: Int) {
        with(viewModel) {
            visibleShowMore.set(
                when {
                    lineCount > 2 -> true
                    else -> channelDetail.get()?.personalityProfile?.isNotBlank() == true
                }
            )
            if (lineCount > 2) {
                if (isExpandSeeMore.get() == true) {
                    profileMinLine.set(Int.MAX_VALUE)
                    isExpandSeeMore.set(true)
                } else {
                    val firstChar = profileDescription.replace("\n+".toRegex(), "\n")
                    val endIndexNewLine = binding.tvInfoChannel.layout.getLineEnd(1)
                    // Posted, not set, so onProfileTextClick sees the new offset only after the
                    // main thread delivers it.
                    channelDescLineEndIndex.postValue(endIndexNewLine)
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
        // The dialog's data is loaded in a coroutine by loadAndShowCoinConsumptionDialog.
        launch {
            loadAndShowCoinConsumptionDialog(this@ChannelDetailForSeriesFragment, channel, dialogType)
        }
    }

    /**
     * Public and taking a View so the layout can bind it as a click handler via binding.fragment;
     * throttled, and only acts once channel detail exists.
     */
    fun onClickShareBtn(v : View) {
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
    private fun showStayDialog(channel: Channel, type: StoryChannelAdapter.ItemType?) {
        FirebaseUtil.sendEventImpsPgcDialog(channel)
        StayDialog.showDialog(channel.story?.name ?: "", childFragmentManager,
            onListenButtonClick = {
                StayDialogPlayAction(channel, this, type)()
            },
            onListenCancelButtonClick = {
                StayDialogCancelAction(channel)()
            })
    }

    /**
     * Shows the free ticket dialog with the ticket count, 0 when the ticket is null.
     */
    private fun showStayFreeTicketDialog(
        channel: Channel,
        type: StoryChannelAdapter.ItemType?,
        ticket: StayFreeTicket?
    ) {
        FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(channel)
        StayFreeTicketDialog.showDialog(channel.story?.name ?: "", ticket?.ticketCount ?: 0,
            childFragmentManager, onListenButtonClick = {
                StayFreeTicketDialogPlayAction(channel, this, type)()
            }, onListenCancelButtonClick = {
                StayFreeTicketDialogCancelAction(channel)()
            })
    }


    /**
     * Returns early when the item has no story or the view model says it is not clickable.
     * Otherwise it stops the counter, scrolls to the top and logs the tap; in this method it does
     * not navigate anywhere.
     */
    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        val story = item.story ?: return
        if (!viewModel.isClickableStory(item, story)) return
        handler.removeCallbacks(updateCounterRunnable)
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        binding.scrollView.smoothScrollToY(0)
        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to getIndex(type, item) + 1,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to "channel",
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to item.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to item.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(type),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (item.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        )

        // Only series channels get the story status fields added.
        val bundleFirebase = if (item.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                item.story?.isPlayable == true,
                item.stayTicketValid,
                item.story?.playableExpired,
                item.story?.isStay
            )
        } else {
            bundle
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_PERSONALITY_ICON.value, bundleFirebase)
        AdjustUtil.sendChannelImpLog(userPreference, item, "channel")
    }

    /**
     * Opens story detail only when hosted by ChannelActivity, but logs the tap in every case.
     */
    override fun onItemTapStoryDetail(type: StoryChannelAdapter.ItemType?, item: Channel, channels: List<Channel>) {
        handler.removeCallbacks(updateCounterRunnable)
        soundModel.playEffect(SoundModel.Effect.STORY)
        (activity as? ChannelActivity)?.run {
            openStoryDetail(item, source = source, itemType = type)
        }

        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to getIndex(type, item) + 1,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to "channel",
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to item.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to item.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(type),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (item.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        )
        val bundleFirebase = if (item.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                item.story?.isPlayable == true,
                item.stayTicketValid,
                item.story?.playableExpired,
                item.story?.isStay
            )
        } else {
            bundle
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_STORYCARD.value, bundleFirebase)
        AdjustUtil.sendStoryImpLog(userPreference, item, "channel")
    }

    /**
     * The series branches mirror autoPlay with the tapped type. When the button was already
     * selected (isIdle false), every dialog condition is false, so even a locked stay story goes
     * straight to playFromSource, for example to pause. The play count rises only for idle taps,
     * and playing resets the continuous play list to this item.
     */
    override fun onItemTapPlay(type: StoryChannelAdapter.ItemType?, item: Channel, isSelectedBtnPlay: Boolean, view: View) {
        val isIdle = !isSelectedBtnPlay // the adapter hands the button's selected (playing) state
        if (item.isSeries) {
            view.isSelected = false
            if (item.story?.publicType == PublicType.REGULAR.type) {
                if (isIdle) view.isSelected = false
                playAsRegular(isIdle, item, type)
            } else if (item.story?.isStay == true) {
                // Locked stay stories open the stay, free ticket or coin dialog instead of playing
                launch {
                    val stayFreeTicket = viewModel.getStayFreeTicketInfo()
                    // A missing ticket date or one already in the past opens the stay dialog
                    // first; isAfter is strict, so the exact end instant still counts as valid.
                    if (isIdle && item.story?.isPlayable == false && (item.stayTicketValid.isNullOrEmpty() ||
                            DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(item.stayTicketValid)))
                    ) {
                        showStayDialog(item, type)
                    } else if (isIdle && item.story?.isPlayable == false && item.story?.isStayFreeTicket == true && stayFreeTicket != null && stayFreeTicket.ticketCount > 0) {
                        showStayFreeTicketDialog(item, type, stayFreeTicket)
                    } else if (isIdle && item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.Series)
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.setContinuousPlayList(item)
                            channelStoriesChannelAdapter.playFromSource(type, item, source)
                            if (isIdle) viewModel.addPlayCount()
                            sendLogTapPlay(
                                channel = item,
                                type = type
                            )
                            addMarginFooter()
                        }
                    }
                }
            } else if (item.story?.isStay == false && item.story?.publicType == PublicType.PAYSTORY.type) {
                if (item.story?.isPlayable == false) {
                    showCoinConsumptionDialog(item, CoinConsumptionDialogType.PayStory)
                } else {
                    CoroutineScope(Dispatchers.Main).launch {
                        viewModel.setContinuousPlayList(item)
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                        if (isIdle) viewModel.addPlayCount()
                        sendLogTapPlay(
                            channel = item,
                            type = type
                        )
                        addMarginFooter()
                    }
                }
            }
        } else {
            channelStoriesChannelAdapter.playFromSource(null, item, source)
            if (isIdle) viewModel.addPlayCount()
            sendLogTapPlay(
                channel = item,
                type = type
            )
        }
        // Runs for every branch, even when only a dialog was opened.
        reloadView()

    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        // The request goes through the shared view model; storyClippedErrorLiveData reverts the
        // adapter's clip state if it fails. The index is passed 0-based because sendLogTapClip
        // adds 1.
        item.story?.let { channelViewModel.clipStory(it.viewId) }
        sendLogTapClip(
            channel = item,
            indexAlongHorizontal = getIndex(type, item),
            isEpisode = true,
            place = convertCategoryToPlace(type)
        )
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        // Mirror of onItemTapClip; storyUnClippedErrorLiveData reverts on failure.
        item.story?.let { channelViewModel.unClipStory(it.viewId) }
        sendLogTapClip(
            channel = item,
            indexAlongHorizontal = getIndex(type, item),
            isEpisode = false,
            place = convertCategoryToPlace(type)
        )
    }

    /**
     * Link errors are ignored.
     */
    override fun onLinkError() {}

    /**
     * Unsubscribes and clears every audio service subscription, so a later onObserverListener
     * starts with an empty list, and resets isChannelReceived.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        isChannelReceived = false
        handler.removeCallbacks(updateCounterRunnable)
    }
    /**
     * Stops the counter, unregisters the broadcast receiver and detaches the adapter from the
     * RecyclerView before the view is torn down. It then marks the next view as coming from the
     * back stack and removes the description callback from the view model, which outlives the
     * view.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(updateCounterRunnable)
        unRegisterStoriesActionBroadcast()
        binding.rvData.adapter = null
        super.onDestroyView()
        isFromBackStack.postValue(true)
        propertyChangedCallback?.let {
            viewModel.textDescription.removeOnPropertyChangedCallback(it)
        }
        propertyChangedCallback = null
    }
    /**
     * Opens the sponsor URL through the network check; the tap is logged only when the fragment
     * has a Channel argument.
     */
    override fun onItemClick(sponsor: Sponsor) {
        context?.let { ctx ->
            ctx.handleFunctionWhenNeedNetwork(
                function = {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.url)))
                }
            )
        }

        channel?.let { channel1 ->
            FirebaseUtil.sendEventLogTapSponsorLogoInChannel(channel1, sponsor)
        }

    }

	/**
	 * Every observer here uses the fragment itself as lifecycle owner.
	 */
	override fun onObserverListener() {
		// A non-null detail marks the channel as received, shows the SNS row unless all three ids
		// are empty, requests the subscription state, updates the description when it changed and
		// launches the free ticket updater. A null value shows the connection error with retry.
		viewModel.channelDetailLiveData.observe(this) { data ->
			data?.let {
				isChannelReceived = true
				binding.layoutSnsBtn.visibility = View.VISIBLE
				// The SNS check reads viewModel.channelDetail, not the data emitted here.
				if (viewModel.channelDetail.get()?.personality?.getTwitterId().isNullOrEmpty() &&
					viewModel.channelDetail.get()?.personality?.facebook.isNullOrEmpty() &&
					viewModel.channelDetail.get()?.personality?.getInstagramId().isNullOrEmpty()
				) {
					binding.layoutSnsBtn.visibility = View.GONE
				}
				channelViewModel.getChannelSubscribe(data.id)

				val description = viewModel.profileDescription
				// An unchanged description keeps the current collapsed or expanded state and only
				// rebinds link handling.
				if (description == data.description) {
					binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
					binding.tvProfile.setBetterLinkMovementForTextView(this)
				} else {
					// visibleShowMore must become null before textDescription is set: setting the
					// text fires the property callback, which measures again on the next layout
					// only while visibleShowMore is null.
					viewModel.visibleShowMore.set(null)
					viewModel.isExpandSeeMore.set(false)
					viewModel.profileDescription = data.description
					val normalizedDescription = viewModel.profileDescription.replace("\n+".toRegex(), "\n")
					viewModel.textDescription.set(normalizedDescription)
				}

				launch { StayFreeTicketUpdater(this@ChannelDetailForSeriesFragment, data).execute() }
			} ?: context?.let {
				it.showDialogConfirm(getString(R.string.error_connect_server)) { onRetryClick() }
			}
		}
		// Rebuilds the story list once loading completes and channel detail exists: clears it,
		// adds up to five series stories, picks the continuous play target, shows the series help
		// dialog once, auto-plays the argument story once and launches the related works action.
		viewModel.loadingDataCompletedLiveData.observe(this) { isCompleted ->
			if (isCompleted == true && viewModel.channelDetailLiveData.value != null) {
				channelStoriesChannelAdapter.clearData()
				viewModel.storySeries?.let { data ->
					if (data.isNotEmpty()) {
						// subList gives at most 5 items; for example 3 stories give all 3.
						val stories = data.subList(0, min(5, data.size))
						if (voiceAudioService.currentChannel?.id == viewModel.channelDetail.get()?.id) {

							val totalProgress = voiceAudioService.currentStoryProgress?:0.0
							if (totalProgress >= 1.0) {
								// 再生終了時は次のエピソードにターゲットを変更する
								val index = data.indexOfFirst { it.id == voiceAudioService.currentStory?.id }
								// Example: with 8 stories and finished story index 3, the target
								// becomes data[4]; if the last story finished, nothing changes; a
								// current story not in the list gives -1, so data[0] becomes the
								// target.
								if (index + 1 < data.size) {
									viewModel.updateTargetStoryUiState(data[index + 1])
								}
							} else {
								voiceAudioService.currentStory?.let {
									viewModel.updateTargetStoryUiState(it)
								}
							}

						} else {
							viewModel.updateTargetStoryUiState(data.first())
						}

						channelStoriesChannelAdapter.addDataStoryList(
							StoryChannelAdapter.ItemType.TYPE_PGC_STORY,
							stories,
							viewModel.channelDetailLiveData.value!!
						)

						channelStoriesChannelAdapter.updateStayFreeTicketIconStatus(
							(viewModel.stayFreeTicketCount.value ?: 0) > 0
						)
					}
				}

				channelStoriesChannelAdapter.notifyDataSetChanged()
				// The preference is set before the dialog opens, so the help dialog is shown only
				// once, and only for a stay channel.
				if (!userPreference.isShowedSeriesHelpDialog) {
					viewModel.channelDetailLiveData.value?.let { channel ->
						if (channel.isStay) {
							userPreference.isShowedSeriesHelpDialog = true
							SeriesExplanationDialog.showDialog(
								channel,
								channel.isStayFreeTicket,
								childFragmentManager
							)
						}
					}
				}
				// Play the story of the series channel once
				channelIncludeSeriesStory?.let { channel ->
					if (doPlay.not()) {
						doPlay = true
						channel.story?.let { firstTalkableStory ->
							firstTalkableStory.viewId?.let {
								CoroutineScope(Dispatchers.Main).launch {
									SeriesAutoPlayAction(this@ChannelDetailForSeriesFragment, channel, it).run()
								}
							}
						}
					}
				}

				launch {
					ReadyToDrawRelatedWorksAction(this@ChannelDetailForSeriesFragment).run()
				}
			}
		}

		// On true it turns loading off and, at most once per 1000 ms, shows the completion dialog,
		// clears the resume flag and follows the channel. The flag is reset every time, so a
		// second true within the window is consumed without a dialog.
		viewModel.isCoinConsumeReloaded.observeNonNull(this) {
			if (it) {
				viewModel.isLoadingLiveData.postValue(false)
				val currentTime = System.currentTimeMillis()
				if (currentTime - impsLogLastSendTime >= 1000L) {
					viewModel.channelDetailLiveData.value?.let { channel ->
						CoinConsumptionCompletedDialog.showDialog(childFragmentManager, channel, TapStoryAction(this, channel), {})
						viewModel.isLoadingLiveData.postValue(false)
						viewModel.isFromPurchaseResume.set(false)

						viewModel.channelDetail.get()?.let {
							channelViewModel.followChannel(it.viewId)
						}

					}
					// Updated even when no channel detail was available for the dialog.
					impsLogLastSendTime = currentTime
				}
				viewModel.resetIsCoinConsumeReloaded()
			}
		}

		// Each non-null live is handed to the adapter as a one-element list, and an impression is
		// logged once the adapter has items.
		viewModel.liveByChannel.observeNonNull(this) { live ->
			liveAdapter.addAllData(listOf(live))
			if (liveAdapter.itemCount > 0) {
				viewModel.channelDetail.get()?.let { channel ->
					val personality = channel.personality
					val channelPersonality = channel.personality
					FirebaseUtil.sendEventLog(
						FirebaseUtil.EventName.IMPS_LIVE_CARD.value,
						bundleOf(
							FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
							FirebaseUtil.ParamKey.PERSONALITY_ID.value to personality?.id,
							FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channelPersonality?.name,
							FirebaseUtil.ParamKey.LIVE_ID.value to live.id.toString(),
							FirebaseUtil.ParamKey.LIVE_NAME.value to live.title,
							FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(live.isStatus()),
							FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value
						)
					)
				}
			}
		}

		// Every loading change stops the refresh spinner, but the shared loading flag follows only
		// for a view that did not come from the back stack.
		viewModel.isLoadingLiveData.observe(this) {
			binding.refreshLayout.isRefreshing = false
			if (isFromBackStack.value == false) {
				channelViewModel.isLoading.set(it)
			}
		}

		// The callback object is built once per fragment and added to textDescription on each
		// call; onDestroyView removes it.
		if (propertyChangedCallback == null) {
			propertyChangedCallback =
				object : Observable.OnPropertyChangedCallback() {
					override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
						if (viewModel.visibleShowMore.get() == null) {
							binding.root.runOnceOnGlobalLayout { SeeMoreVisibilityAction(this@ChannelDetailForSeriesFragment)() }
						}
					}
				}
		}
		propertyChangedCallback?.run { viewModel.textDescription.addOnPropertyChangedCallback(this) }

		// Success events are applied only when they name the channel shown here.
		channelViewModel.channelFollowSuccessLiveData.observeNonNull(this) {
			if (it == viewModel.channelDetail.get()?.viewId) {
				viewModel.updateFollowState(true)
			}
		}

		channelViewModel.channelUnFollowSuccessLiveData.observeNonNull(this) {
			if (it == viewModel.channelDetail.get()?.viewId) {
				viewModel.updateFollowState(false)
			}
		}

		// Restores the state changed optimistically by the follow button, then posts null so the
		// error is handled once; observeNonNull skips the null.
		channelViewModel.channelFollowErrorLiveData.observeNonNull(this) {
			if (it == viewModel.channelDetail.get()?.viewId) {
				viewModel.updateFollowState(false)
			}
			channelViewModel.channelFollowErrorLiveData.postValue(null)
		}

		// Same pattern as the follow error, restoring the followed state.
		channelViewModel.channelUnFollowErrorLiveData.observeNonNull(this) {
			if (it == viewModel.channelDetail.get()?.viewId) {
				viewModel.updateFollowState(true)
			}
			channelViewModel.channelUnFollowErrorLiveData.postValue(null)
		}

		// A failed clip turns the story's clip state back off in the adapter, and the error is
		// then cleared with null.
		channelViewModel.storyClippedErrorLiveData.observeNonNull(this) {
			channelStoriesChannelAdapter.updateClip(it, false, true)
			channelViewModel.storyClippedErrorLiveData.postValue(null)
		}

		channelViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
			channelStoriesChannelAdapter.updateClip(it, true, true)
			channelViewModel.storyUnClippedErrorLiveData.postValue(null)
		}

		// playbackState yields a newer-RxJava Disposable, which RxJavaInterop wraps as a v1
		// Subscription so it can share the list with the other streams.
		subscriptions.add(
			RxJavaInterop.toV1Subscription(
				voiceAudioService.playbackState
					.subscribe(
						{
							viewModel.updateContinuousPlayBtnUiState(voiceAudioService)
						},
						{ it.printStackTrace() }
					)
			)
		)

		// Each seek bar change refreshes the adapter's maximum play times.
		subscriptions.add(
			voiceAudioService.seekBarProgressChange
				.subscribe(
					{
						channelStoriesChannelAdapter.updateMaxPlayTime()
					},
					{ it.printStackTrace() }
				)
		)

		// A completed progress change reloads the whole screen.
		subscriptions.add(
			voiceAudioService.changeProgressComplete
				.subscribe {
					reloadView()
				}
		)

		// Only a stay ticket spent automatically for this same channel updates the series stories.
		subscriptions.add(
			voiceAudioService.autoUsedStayTicket
				.subscribe { channel ->
					if (channel != null && viewModel.channelDetail.get()?.viewId == channel.viewId) {
						CoroutineScope(Dispatchers.Main).launch {
							UpdateSeriesStoriesAction(this@ChannelDetailForSeriesFragment, channel).run()
						}
					}
				}
		)

		// Only HTTP 403 shows the ticket spend error dialog; any code is then cleared with null so
		// it is handled once.
		viewModel.zeroYenPlusSpendStatusCode.observeNonNull(this) {
			if (it == HttpURLConnection.HTTP_FORBIDDEN) {
				DialogUtils.showDialog(
					context = requireContext(),
					title = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
					message = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
					positiveText = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
					onPositive = {},
					onNegative = {},
					cancelable = false,
					cancelOnTouchOutside = false
				)
			}
			viewModel.zeroYenPlusSpendStatusCode.postValue(null)
		}
	}



    /**
     * When returning from a coin purchase that coinConsume started, and the stored name matches
     * the tapped story's name in storySeries, the plan is fetched again and the coins are spent if
     * it is now purchasable; in every other case the screen reloads. The flag is always reset
     * afterwards.
     */
    override fun onResume() {
        super.onResume()
        val stateFlowResume = viewModel.isResumeFromPurchasedShortageCoin.value
        if (stateFlowResume?.first == true && stateFlowResume.second == viewModel.storySeries?.firstOrNull { it.id == viewModel.tappedPurchaseStory.value?.id }?.name) {
            viewModel.tappedPurchaseStory.value?.let {
                launch {
                    viewModel.isLoadingLiveData.postValue(true)
                    // A null review or one still not purchasable just turns loading off, with no
                    // reload.
                    val review = viewModel.ordersPaystoryPlan(it.id)
                    if (review == null) {
                        viewModel.isLoadingLiveData.postValue(false)
                    } else {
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
        viewModel.isResumeFromPurchasedShortageCoin.postValue(Pair(false, ""))

    }

    /**
     * Closes the top back stack entry of the activity, then reloads this screen.
     */
    override fun onTapClose() {
        activity?.supportFragmentManager?.popBackStack()
        reloadView()
    }

    /**
     * Opens the linked story by its channel and story view ids, with no channel object or item
     * type.
     */
    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(it, null, null, channelViewId = channelViewId, storyViewId = storyViewId)
        }
    }

    override fun onTapLinkChannel(channelViewId: String) {
        activity?.let {
            ChannelActivity.openChannelDetail(it, channelId = channelViewId)
        }
    }

    /**
     * Does nothing unless the host is ChannelActivity.
     */
    override fun onTapLinkProfile(userViewId: String) {
        (activity as? ChannelActivity)?.openProfileMyPage(userViewId)

    }

    /**
     * Live links are ignored here.
     */
    override fun onTapLinkLive(liveId: String) {
    }

    /**
     * Opens the URL in an external viewer after the network check.
     */
    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        activity?.let {
            it.handleFunctionWhenNeedNetwork(function = {
                it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrlBrowser)))
            })
        }
    }

    override fun onTapLinkSnSProfile(
        snsHostType: SnsHostType,
        snsProfileId: String
    ) {
        // Only Facebook, Twitter, Instagram and LINE hosts open a profile; any other host is
        // ignored.
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.let { it.openSnsFacebookProfile(snsProfileId) }
            }
            SnsHostType.TWITTER -> {
                activity?.let { it.openSnsTwitterProfile(snsProfileId) }
            }
            SnsHostType.INSTAGRAM -> {
                activity?.let { it.openSnsInstagramProfile(snsProfileId) }
            }
            SnsHostType.LINE -> {
                activity?.let { it.openSnsLineProfile(snsProfileId) }
            }
            else -> {}
        }
    }

    /**
     * Other links open in SettingActivity's article web view after the network check.
     */
    override fun onTapLinkOther(linkUrl: String) {
        context?.let {
            it.handleFunctionWhenNeedNetwork {
                activity?.let { SettingActivity.openWebViewArticle(it, linkUrl) }
            }
        }
    }



    /**
     * initViews has to come first: it creates the adapters and reads isFromBackStack before the
     * false value below is posted. The impression log runs only when channel detail is already
     * set, which is the case on first open with a Channel argument because initViews sets it. The
     * footer impression needs the footer to be visible.
     */
    override fun onViewReady(view: View) {
        initViews()
        setContinuousPlayComposeView()
        handler.post(updateCounterRunnable)
        isFromBackStack.postValue(false)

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
            // The status parameter is added only for series channels whose story is a stay story.
            if (channel.isSeries && channel.story?.isStay == true) {
                params.putInt(
                    FirebaseUtil.ParamKey.PGC_CHANNEL_STATUS.value,
                    if (channel.isStayTicketValid()) {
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
                    FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(
                        channel = channel,
                        screenViewId = "channel"
                    )
                }
            }
        }


        viewModel.getRelatedWorks(channelViewId ?: "")
    }

    /**
     * Uses the Channel argument, which may be null, for both the log and the explanation dialog,
     * and shows the dialog on the activity's fragment manager.
     */
    override fun onTapStayFreeTicketHelpButton() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(
            channel = channel,
            screenViewId = "channel"
        )
        activity?.supportFragmentManager?.let { fragmentManager ->
            StayFreeTicketExplanationDialog.showDialog(
                channel = channel,
                supportFragmentManager = fragmentManager,
            )
        }
    }

    /**
     * Registers only with a context and when no receiver is held. Like, clip and follow broadcasts
     * update the story adapter, and follow changes for this channel also update the header state.
     */
    fun registerStoriesActionBroadcast() {
        if (context != null && storyBroadCastReceiver == null) {
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                requireContext(),
                object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onLiked(storyId: String) {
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
                        channelStoriesChannelAdapter.updateFollow(channelId, true)
                        val channelDetail = viewModel.channelDetail.get()
                        if (channelDetail?.viewId == channelId) {
                            viewModel.updateFollowState(true)
                        }
                    }

                    override fun onUnFollowed(channelId: String) {
                        channelStoriesChannelAdapter.updateFollow(channelId, false)
                        val channelDetail = viewModel.channelDetail.get()
                        if (channelDetail?.viewId == channelId) {
                            viewModel.updateFollowState(false)
                        }
                    }

                    // History updates need no change on this screen.
                    override fun onUpdateHistory() {
                    }
                })
        }
    }

    /**
     * The counter runnable is not posted again on resume; only onViewReady posts it.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(updateCounterRunnable)
    }

    // viewIdはまだ持っているので、Seriesと、Storiesはロードする
    fun reloadViewForContinuousPlay(channel: Channel) {
        // The three loads run one after another, since getStoriesOfSeries needs the series and the
        // story search needs storySeries. If the story is not found, its copy has a null story,
        // and autoPlay then matches no series branch and only reloads.
        channel.story?.viewId?.let { viewId ->
            CoroutineScope(Dispatchers.Main).launch {
                //データの取得、初めの状態を整える
                val series = viewModel.getSeries(channel.viewId)
                viewModel.getStoriesOfSeries(channel.viewId, series)
                viewModel.getChannelDetailInfoSuspend(
                    channel.viewId,
                    true
                )
                val story = viewModel.storySeries?.firstOrNull {
                    it.viewId == viewId
                }

                viewModel.channelDetailLiveData.value?.copy(story = story)?.copy(story = story)?.let {
                    autoPlay(it)
                }
            }
        }
    }

    /**
     * Live links from this listener are ignored.
     */
    override fun tapLiveLink() {}

    /**
     * Binding the fragment lets the layout call handlers such as onClickShareBtn, and the
     * lifecycle owner lets LiveData in the layout update it.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.channelViewModel = channelViewModel
        binding.fragment = this
        binding.lifecycleOwner = this
    }


    /**
     * Unregisters with the current context and clears the field so that
     * registerStoriesActionBroadcast can register again for the next view.
     */
    fun unRegisterStoriesActionBroadcast() {
        if (storyBroadCastReceiver != null) {
            context?.let {
                StoryBroadCastReceiver.unRegisterStoryBroadCast(it, storyBroadCastReceiver!!)
                storyBroadCastReceiver = null
            }
        }
    }
}
