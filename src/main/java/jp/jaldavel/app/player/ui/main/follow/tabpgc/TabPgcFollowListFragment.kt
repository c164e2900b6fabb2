/*
 * Shows the user's followed PGC channels in a paged list with pull-to-refresh, a floating
 * scroll-to-top button and a stay-free-ticket footer drawn in the host MainActivity's layout. The
 * view model's followingChannelsWithStoryNewCount LiveData feeds the adapter and turns load-more
 * on or off by the next page token. A refresh comes from the swipe gesture or from the audio
 * service's autoUsedStayTicket stream, which skips the sound effect. Scroll callbacks and a
 * main-thread Handler share flags to time the button's delayed show and fade-out. Pending
 * runnables, the button reference and subscriptions are released in onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpgc

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.fadeOutAndHide
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleAnimated
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.ActivityMainBinding
import jp.jaldavel.app.player.databinding.FragmentTabPgcFollowListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.adapter.FollowSeriesAdapter
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.observeNonNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class TabPgcFollowListFragment :
    BaseFragment<FragmentTabPgcFollowListBinding, TabPgcFollowListViewModel>(),
    FollowSeriesAdapter.FollowSeriesChannelItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val SCREEN_NAME = "follow"
    }

    /**
     * Read from PlayerApplication.instance on every access rather than kept in a field.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    override val viewModel: TabPgcFollowListViewModel by viewModel()
    lateinit var followSeriesChannelAdapter: FollowSeriesAdapter

    private val handlerHiddenView = Handler(Looper.getMainLooper())
    /**
     * Set while a tap on the scroll-up button drives the list upward, so the scroll listener
     * neither re-shows the button nor schedules its fade-out; cleared by a downward scroll, by the
     * fade-out runnable, or by the second idle state after the tap.
     */
    private var flagClickScrollingUp = false
    private var btnScrollUp: View? = null
    private var currentScrollState = 0
    /**
     * Lets flagClickScrollingUp survive the first SCROLL_STATE_IDLE after a tap: the first idle
     * only clears this flag, and the next idle clears flagClickScrollingUp.
     */
    private var firstCheckStateIdeAutoScroll = false
    /**
     * False only for one refresh started by autoUsedStayTicket; onRefresh sets it back to true at
     * its end.
     */
    private var withSoundEffect = true
    private val runnableHiddenViewScrollUp: Runnable = Runnable {
        btnScrollUp?.fadeOutAndHide()
        flagClickScrollingUp = false
    }
    private val runnableShowScrollViewUp: Runnable = Runnable {
        btnScrollUp?.clearAnimation()
        btnScrollUp?.setVisible()
    }
    private val userPreference: UserPreference by inject()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    private val soundModel: SoundModel by inject()

    private val subscriptions = arrayListOf<Subscription>()

    private fun addSubscriptions() {
        // Kept in subscriptions so onDestroyView can unsubscribe; a non-null emission triggers a
        // refresh without the pull sound.
        subscriptions += voiceAudioService.autoUsedStayTicket.subscribe {
            if (it != null) {
                // only for autoUsedStayTicket case
                withSoundEffect = false
                onRefresh()
            }
        }
    }

    private fun initView() {
        // Results arrive through the followingChannelsWithStoryNewCount observer set up in
        // onObserverListener, not as a return value.
        viewModel.getListFollowingSeriesChannels()
        followSeriesChannelAdapter = FollowSeriesAdapter(this)

        binding.refreshLayout.apply {
            setOnRefreshListener(this@TabPgcFollowListFragment)
            colorSchemeColors()
        }
        binding.rvSeries.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = followSeriesChannelAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            itemAnimator = null

            // The swipe gesture is only enabled while the list sits exactly at its top, so pulling
            // down mid-list scrolls instead of refreshing.
            setOnScrollChangeListener { _, _, _, _, _ ->
                binding.refreshLayout.isEnabled = isEnablePullToRefresh()
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    currentScrollState = newState
                    // On idle, both pending runnables are dropped; outside a tap-driven scroll the
                    // button fades out 1500 ms after scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                        handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                        if (flagClickScrollingUp) {
                            if (!firstCheckStateIdeAutoScroll) flagClickScrollingUp = false else firstCheckStateIdeAutoScroll = false
                        } else {
                            handlerHiddenView.postDelayed(runnableHiddenViewScrollUp, 1500)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager

                    if (manager != null) {
                        val firstPosition = (manager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Any downward movement ends the tap-driven mode, so the normal show and
                        // hide rules apply again.
                        if (dy > 0) flagClickScrollingUp = false
                        // The button shows 200 ms later only for an upward scroll (dy < 0) that is
                        // still in motion, not started by the button, and whose first visible item
                        // index is at least 2; otherwise any pending show is cancelled and the
                        // button hidden.
                        if (dy < 0 && currentScrollState != RecyclerView.SCROLL_STATE_IDLE && !flagClickScrollingUp && firstPosition > 1) {
                            // A pending fade-out is dropped so it cannot hide the button mid-scroll
                            // or right after the delayed show runs.
                            handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                            handlerHiddenView.postDelayed(runnableShowScrollViewUp, 200)
                        } else {
                            handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                            binding.btnScrollUp.setVisibleAnimated(false)
                        }
                    }
                }
            })
        }

        // Logs the tap with the device UUID and PGC channel type, then sends the user to the home
        // tab and pops its other back stack entries.
        binding.btnEmptyFollow.setOnClickListener {
            val bundle = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to FirebaseUtil.ChannelType.PGC.value
            )
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FIND_CHANNEL.value, bundle)
            (activity as? MainActivity)?.apply {
                moveToHomeTab()
                popbackOtherHomeStack()
            }
        }

        binding.btnScrollUp.apply {
            // Held so the Handler runnables can reach the button; set to null in onDestroyView.
            btnScrollUp = this
            setOnClickListener {
                flagClickScrollingUp = true
                firstCheckStateIdeAutoScroll = true
                // Setting both flags before scrolling keeps the scroll listener from re-showing
                // the button while the list moves up.
                binding.rvSeries.smoothScrollToTop()
            }

        }
    }

    private fun isEnablePullToRefresh(): Boolean {
        // An offset of 0 means no pixels are scrolled past the top.
        return binding.rvSeries.computeVerticalScrollOffset() == 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_pgc_follow_list
    }

    override fun moveToChannelDetail(item: Channel) {
        FirebaseUtil.sendEventLogTapFollowPgcChannelCard(item)
        activity?.also {
            ChannelActivity.openChannelDetail(it, item)
        }
    }

    override fun onDestroyView() {
        // Callbacks are removed before btnScrollUp is nulled so no queued runnable runs against
        // the destroyed view.
        handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
        handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
        btnScrollUp = null
        super.onDestroyView()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    override fun onObserverListener() {
        // Any loading value, true or false, stops the swipe spinner; the shared MainViewModel
        // shows or hides the global loading state.
        viewModel.isLoading.observeNonNull(this) {
            binding.refreshLayout.isRefreshing = false
            mainViewModel.showOrHideLoading(it)
        }

        viewModel.followingChannelsWithStoryNewCount.observeNonNull(this) {
            binding.rvSeries.apply {
                // The load-more listener is installed again on each emission; it ignores page,
                // pageSize and totalItem and asks the view model for the next page.
                followSeriesChannelAdapter.setEnableLoadMore(this, onLoadMoreListener = { page, pageSize, totalItem ->
                    viewModel.getListFollowingSeriesChannels(isLoadMore = true)
                })
            }
            with(followSeriesChannelAdapter) {
                // Example: a null pagination or an empty nextPageToken gives isShowMoreData false,
                // so disableLoadMore(true) stops further page requests.
                val isShowMoreData = !it.pagination?.nextPageToken.isNullOrEmpty()
                disableLoadMore(isShowMoreData.not())
                addAllData(
                    it.channels,
                    isHavingStayFreeTicket = (viewModel.stayFreeTicketCount.value ?: 0) > 0
                )
            }
        }
    }

    /**
     * The footer lives in the activity's layout, so it is hidden here when this fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.also { mainActivity ->
            mainActivity.binding.viewStayFreeTicketFooter.setGone()
        }
    }

    override fun onRefresh() {
        context?.let {
            // Without network only the spinner is stopped; with network the list reloads from its
            // first page, and the pull sound plays only when withSoundEffect is true.
            it.handleFunctionWhenNeedNetwork(
                onNetworkUnavailable = {
                    binding.refreshLayout.isRefreshing = false
                },
                function = {
                    if (withSoundEffect) {
                        viewModel.isPullRefresh.set(true)
                        soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                    }
                    viewModel.getListFollowingSeriesChannels(isLoadMore = false)
                }
            )
        }
        // Reset on both paths so the next swipe plays its sound again.
        withSoundEffect = true
    }

    override fun onResume() {
        super.onResume()
        // Logs impressions for the channels already loaded, if any, each time the fragment
        // resumes.
        viewModel.followingChannelsWithStoryNewCount.value?.channels?.also {
            FirebaseUtil.sendEventLogImpsFollowPgcChannelCard(it)
        }

        launch {
            val activity = activity
            // Ticket info is fetched before the activity type is checked, so the call happens even
            // when the host is not MainActivity.
            val ticketInfo = viewModel.getStayFreeTicketInfo()

            if (activity is MainActivity) {
                // The footer shows only if at least one loaded channel is a stay-free-ticket
                // channel; with no loaded data this is false and the footer is hidden.
                val hasAvailableTicketFooter = viewModel.followingChannelsWithStoryNewCount.value?.channels?.any {
                    it.channel?.isStayFreeTicket ?: false
                } ?: false
                if (hasAvailableTicketFooter) {
                    activity.binding.viewStayFreeTicketFooter.apply {
                        setVisible()
                        // The footer takes a margin when the mini player is visible; a null
                        // ticketInfo passes 0 for both counts, false for the period ticket and an
                        // empty message.
                        setDataForBinding(
                            footerMargin = activity.binding.viewMiniPlayer.visibility == View.VISIBLE,
                            isShowPeriodTicket = (ticketInfo?.ticketCount ?: 0) > 0,
                            ticketCount = getString(R.string.stay_free_ticket_footer_ticket_count, (ticketInfo?.ticketCount ?: 0), (ticketInfo?.maxTicketCount ?: 0)),
                            footerMessage = ticketInfo?.stayFreeTicketMessage ?: ""
                        )
                        FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(null, screenViewId = SCREEN_NAME)
                    }
                } else activity.binding.viewStayFreeTicketFooter.setGone()
            }
        }
    }

    override fun setBindingLayout() {
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.vm = viewModel
    }

    override fun onViewReady(view: View) {
        // The view is set up before subscribing, so an autoUsedStayTicket emission finds the
        // refresh layout and listeners ready.
        initView()
        addSubscriptions()
    }
}
