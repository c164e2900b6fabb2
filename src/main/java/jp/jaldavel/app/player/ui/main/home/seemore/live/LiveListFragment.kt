/*
 * Shows a pull-to-refresh list of live items that LiveListViewModel loads and LiveListAdapter
 * renders. onViewReady builds the adapter, requests the data and wires the views.
 * onObserverListener then pushes each loaded list into the adapter and mirrors the loading flag to
 * the shared MainViewModel. Card and channel-icon taps play a sound, open another activity and log
 * an event tagged with the section arguments given to getInstance. A scroll-up button is shown and
 * hidden by delayed runnables on one main-thread handler, driven by scroll direction, scroll state
 * and two flags.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.BaseFragment.Companion.withArgs
import jp.jaldavel.app.core.utils.fadeOutAndHide
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.logError
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleAnimated
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentLiveListBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Topic
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

/**
 * Acts as the adapter's tap callback target and as the swipe layout's refresh listener.
 */
class LiveListFragment : BaseFragment<FragmentLiveListBinding, LiveListViewModel>(),
    LiveListAdapter.ItemListener, SwipeRefreshLayout.OnRefreshListener {

    override val viewModel: LiveListViewModel by viewModel()

    private val mainViewModel: MainViewModel by sharedViewModel()
    private val soundModel: SoundModel by inject()
    private val subscriptions: ArrayList<Subscription> = arrayListOf()
    /**
     * Every show and hide of the scroll-up button goes through this handler, so removing its
     * callbacks cancels any pending visibility change.
     */
    private val handlerHiddenView: Handler = Handler(Looper.getMainLooper())

    private var liveTopic: Topic? = null

    private lateinit var liveAdapter: LiveListAdapter
    /**
     * Set when the scroll-up button is tapped. While it is true, idle states schedule no hide and
     * upward scrolling does not re-show the button. A downward scroll clears it, and so does the
     * second idle state after the tap.
     */
    private var flagClickScrollingUp: Boolean = false
    /**
     * Makes the first idle state after a tap leave flagClickScrollingUp set, so only the following
     * idle clears it.
     */
    private var firstCheckStateIdeAutoScroll: Boolean = false
    private var currentScrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Cleared in onDestroyView, so a runnable that fires late reaches no stale view through the
     * safe calls.
     */
    private var btnScrollUp: View? = null

    /**
     * Built on first use and keeps the viewModel.uuid read at that moment.
     */
    private val logger by lazy {
        LiveListLogger(object : FirebaseLogger {
            override fun sendLog(eventName: String, params: List<Pair<String, Any?>>) {
                FirebaseUtil.sendEventLogWithoutUserId(eventName, bundleOf(*params.toTypedArray()))
            }
        }, viewModel.uuid)
    }

    private val sectionType by lazy { arguments?.getString(SECTION_TYPE).orEmpty() }
    private val sectionValue by lazy { arguments?.getString(SECTION_VALUE).orEmpty() }
    /**
     * Falls back to -1 only when arguments are null; an arguments bundle without the key yields
     * getInt's default of 0.
     */
    private val sectionIndex by lazy { arguments?.getInt(SECTION_INDEX) ?: -1 }
    private val entryPointId by lazy { arguments?.getString(ENTRY_POINT_ID).orEmpty() }

    private val runnableHiddenViewScrollUp = Runnable {
        // The flag is reset here too, so a hidden button always leaves the next drag free to show
        // it again.
        btnScrollUp?.fadeOutAndHide()
        flagClickScrollingUp = false
    }

    private val runnableShowScrollViewUp = Runnable {
        // Cancels a fade-out that is still running, so the button is not left hidden after it is
        // made visible.
        btnScrollUp?.clearAnimation()
        btnScrollUp?.setVisible()
    }

    private val cardImpsListener = object : LiveListAdapter.ImpsListener {
        override fun onImpsCard(position: Int) {
            // getOrNull skips positions outside the current list, and a null id skips the log.
            viewModel.liveList.value?.getOrNull(position)?.id?.let {
                logger.sendImpLiveCard(sectionType, sectionValue, sectionIndex, entryPointId, it, position)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_live_list

    override fun setBindingLayout() {
        binding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        // Drops both pending runnables, so no show or hide runs after the view is gone.
        handlerHiddenView.removeCallbacksAndMessages(null)
        btnScrollUp = null
    }

    override fun onViewReady(view: View) {
        updateScreenWithFullMode(false)
        // Must exist before initView, which attaches it to the RecyclerView.
        liveAdapter = LiveListAdapter(
            this,
            screenType = LiveListAdapter.ScreenType.HomeDetail,
            impsListener = cardImpsListener
        )
        viewModel.getLive()

        initView()
    }

    override fun moveToChannelDetail(position: Int, item: Live) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let { ChannelActivity.openChannelDetail(it, channelId = item.host.channelViewId) }

        sendLogTapIcon(item, position)
    }

    override fun moveToLive(position: Int, item: Live) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let { LiveActivity.startActivity(it, item.id) }

        sendLogTapLive(item, position)
    }

    override fun onObserverListener() {
        viewModel.isLoading.observeNonNull(this) {
            // Runs on every loading change, so the swipe spinner stops even when loading starts,
            // and the MainViewModel indicator is shown instead.
            binding.refreshLayout.isRefreshing = false
            mainViewModel.showOrHideLoading(it)
        }
        viewModel.liveList.observeNonNull(this) {
            liveAdapter.addAllData(it)
        }
    }

    override fun onRefresh() {
        // Without a network the spinner is stopped at once and no request is made.
        context?.handleFunctionWhenNeedNetwork(onNetworkUnavailable = {
            binding.refreshLayout.isRefreshing = false
        }, function = {
            soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
            viewModel.getLive()
        })
    }

    private fun initView() {
        binding.refreshLayout.run {
            setOnRefreshListener(this@LiveListFragment)
            colorSchemeColors()
        }

        binding.toolbar.run {
            btnLeft.setOnClickListener { activity?.onBackPressed() }
            title.text = resources.getString(R.string.title_live)
        }
        binding.rvLive.run {
            layoutManager = LinearLayoutManager(context)
            adapter = liveAdapter
            setHasFixedSize(true)
            // itemAnimator is null, so replacing the data through addAllData shows no change
            // animations.
            setItemViewCacheSize(20)
            itemAnimator = null
            // Pull-to-refresh is only possible while the list sits exactly at its top, re-checked
            // on every scroll change.
            setOnScrollChangeListener { _, _, _, _, _ ->
                binding.refreshLayout.isEnabled = isEnablePullToRefresh()
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    this@LiveListFragment.currentScrollState = newState
                    // On idle, pending runnables are dropped first. With no tap in progress, the
                    // button is hidden 1.5 s later. After a tap, the first idle only clears
                    // firstCheckStateIdeAutoScroll and the second clears flagClickScrollingUp.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                        handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)

                        if (flagClickScrollingUp) {
                            if (!firstCheckStateIdeAutoScroll) {
                                flagClickScrollingUp = false
                            } else
                                firstCheckStateIdeAutoScroll = false
                        } else {
                            handlerHiddenView.postDelayed(runnableHiddenViewScrollUp, 1500)
                        }
                    }
                }

                // A show needs all of these: dy < 0, an active drag or fling, no tap-started
                // scroll, and a last visible position of at least 2. Any other case cancels a
                // pending show and hides the button.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        // Scrolling down ends the tap-started state, so a later upward drag can
                        // show the button again.
                        if (dy > 0) {
                            flagClickScrollingUp = false
                        }

                        // Show the scroll-up button while the user drags upwards away from the top
                        if (dy < 0 && currentScrollState != RecyclerView.SCROLL_STATE_IDLE && !flagClickScrollingUp && lastVisibleItem > 1) {
                            // A pending hide is cancelled so the button does not vanish mid-scroll
                            // or right after the delayed show.
                            handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                            // The 200 ms delay means short upward jitters that are followed by
                            // another event hit the else branch and never show the button.
                            handlerHiddenView.postDelayed(runnableShowScrollViewUp, 200)
                        } else {
                            handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                            binding.btnScrollUp?.setVisibleAnimated(false)
                        }
                    }
                }
            })
        }

        // Tapping sets both flags before the smooth scroll starts, so the upward scroll it causes
        // hides the button and schedules no show.
        btnScrollUp = binding.btnScrollUp.apply {
            setOnClickListener {
                flagClickScrollingUp = true
                firstCheckStateIdeAutoScroll = true
                binding.rvLive.smoothScrollToTop()
            }
        }
    }

    /**
     * computeVerticalScrollOffset is 0 only at the very top; 0 maps to true and any other offset
     * to false.
     */
    private fun isEnablePullToRefresh() = binding.rvLive.computeVerticalScrollOffset() == 0

    override fun tapLiveLink() {
        // Opens the topic URL in an external viewer only when it is non-empty. A parse or launch
        // failure, such as no activity handling the intent, is logged instead of thrown.
        if (!liveTopic?.url.isNullOrEmpty()) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(liveTopic?.url)))
            } catch (ex: Exception) {
                logError(ex.localizedMessage)
            }
        }
    }

    /**
     * Logs the channel view id together with the section arguments and the tapped position.
     */
    private fun sendLogTapIcon(liveInfo: Live, itemIndex: Int) {
        logger.sendTapLiveChannelIcon(sectionType, sectionValue, sectionIndex, entryPointId, liveInfo.host.channelViewId, itemIndex)
    }

    private fun sendLogTapLive(liveInfo: Live, itemIndex: Int) {
        logger.sendTapLiveCard(sectionType, sectionValue, sectionIndex, entryPointId, liveInfo.id, itemIndex)
    }

    companion object {
        private const val SECTION_TYPE = "SECTION_TYPE"
        private const val SECTION_VALUE = "SECTION_VALUE"
        private const val SECTION_INDEX = "SECTION_INDEX"
        private const val ENTRY_POINT_ID = "ENTRY_POINT_ID"

        /**
         * Stores the four section values as arguments. They are read lazily and attached to every
         * impression and tap log.
         */
        fun getInstance(
            sectionType: String,
            sectionValue: String,
            sectionIndex: Int,
            entryPointId: String
        ) = LiveListFragment().withArgs {
            putString(SECTION_TYPE, sectionType)
            putString(SECTION_VALUE, sectionValue)
            putInt(SECTION_INDEX, sectionIndex)
            putString(ENTRY_POINT_ID, entryPointId)
        }
    }
}
