/*
 * Runs the library screen, where a ViewPager2 of pages from ClippedPagerAdapter is linked to a
 * TabLayout under a collapsing app bar, with pull-to-refresh and a play-order toggle. onViewReady
 * calls initView, which attaches the adapter, the tab mediator and the pager, tab, app bar,
 * refresh and sort listeners. Pull-to-refresh depends on shared state: the app bar listener
 * records lastStateAppbar, and isEnablePullToRefresh combines it with the current page's list
 * scroll offset. Observers of the three empty flags recompute whether the play-order view is
 * shown, and the companion functions handle refresh and sort taps for the fragment passed in.
 */
package jp.jaldavel.app.player.ui.main.library

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.styleTabTextsWithColors
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentLibraryBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.ScrollUpListener
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.library.adapter.ClippedPagerAdapter
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedFragment
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryFragment
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LibraryTab
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.colorSchemeColors
import kotlin.math.absoluteValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also handles scroll-to-top requests through ScrollUpListener by passing them to the current
 * page.
 */
class LibraryFragment : BaseFragment<FragmentLibraryBinding, LibraryViewModel>(), ScrollUpListener {

    override fun getLayoutId(): Int = R.layout.fragment_library

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override val viewModel: LibraryViewModel by viewModel()
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    /**
     * Built on first access; if the context is null then, the lazy caches null and the pager never
     * gets an adapter.
     */
    private val clippedPagerAdapter: ClippedPagerAdapter? by lazy {
        context?.let { ClippedPagerAdapter(this, it) }
    }

    private val userPreference: UserPreference by inject()

    /**
     * Returns false when there is no adapter; otherwise true only if the current page is a
     * TabHistoryFragment that is currently visible.
     */
    fun isHistoryTabVisible(): Boolean {
        val fragment =
            clippedPagerAdapter?.getItem(binding.viewPager.currentItem) ?: return false
        return fragment is TabHistoryFragment && fragment.isVisible
    }

    // Analytics screen name of the currently shown tab
    private val screenName
        get() = when (binding.viewPager.currentItem) {
            // Any index other than 1 or 2, including 0, falls through to "clip".
            1 -> "like"
            2 -> "play_history"
            else -> "clip"
        }

    /**
     * A null empty flag is skipped, so the visibility is only recomputed once a tab has reported a
     * value.
     */
    override fun onObserverListener() {
        baseViewModel.typePlayOrder.observe(this, Observer<TypePlayOrder> {
            binding.viewSort.icPlayOrder.isSelected = it == TypePlayOrder.PLAY_TO_DOWN
        })
        viewModel.isEmptyClip.observe(this, Observer {
            if (it != null) visibleOderPlayView()
        })

        viewModel.isEmptyLike.observe(this, Observer {
            if (it != null) visibleOderPlayView()
        })
        viewModel.isEmptyHistory.observe(this, Observer {
            if (it != null) visibleOderPlayView()
        })
    }

    /**
     * Pages that are not ChannelStoriesSupportFragment subclasses ignore the request.
     */
    override fun onScrollUp() {
        val fragment =
            clippedPagerAdapter?.getItem(binding.viewPager.currentItem) ?: return
        if (fragment is ChannelStoriesSupportFragment<*, *>)
            fragment.scrollUpToTopList()
    }

    override fun onViewReady(view: View) {
        initView()
    }

    /**
     * Set in initView and read by the app bar offset listener, all in pixels.
     */
    private var expandTitleTextSize = 0f
    private var collapsedTitleTextSize = 0f
    private var expandTitleHeight = 0f
    private var collapsedTitleHeight = 0f

    private fun initView() = binding.run {
        refreshLayout.colorSchemeColors()
        viewPager.adapter = clippedPagerAdapter
        // Keeps every page off screen; 3 is used when the adapter is null.
        viewPager.offscreenPageLimit = clippedPagerAdapter?.itemCount ?: 3
        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            setTabTitle(binding, tab, position)
        }.attach()

        // Expanded size is the header's current size in px; collapsed is 12sp converted to px, so
        // on a density of 2 it is 24px.
        expandTitleTextSize = titleHeaderClipped.textSize
        collapsedTitleTextSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        expandTitleHeight = dpToFloat(48)
        collapsedTitleHeight = dpToFloat(20)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is re-enabled only once the pager settles and the current page allows
                // it.
                binding.refreshLayout.isEnabled =
                    state == ViewPager2.SCROLL_STATE_IDLE && isEnablePullToRefresh()
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    (customView as TextView).run {
                        setTypeface(Typeface.DEFAULT)
                        this@LibraryFragment.context?.let {
                            setTextColor(ContextCompat.getColor(it, R.color.textPrimary))
                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    (customView as TextView).run {
                        setTypeface(Typeface.DEFAULT_BOLD)
                        this@LibraryFragment.context?.let {
                            setTextColor(ContextCompat.getColor(it, R.color.colorAccent))
                        }
                    }
                    // The tab position is used as a LibraryTab ordinal, so there must be no more
                    // tabs than enum constants.
                    val selectedTab = LibraryTab.values()[tab.position]
                    binding.viewModel?.selectedTab?.postValue(selectedTab)
                    // The analytics link is the constant's name in lower case, e.g. a constant FOO
                    // is logged as "foo".
                    val link = selectedTab.name.lowercase(Locale.getDefault())
                    val params = bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                        FirebaseUtil.ParamKey.LINK.value to link
                    )
                    FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIBRARY_TAB.value, params)
                }
            }
        })
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            var lastOffset = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // The base class is called before the early return so it receives every offset.
                super.onOffsetChanged(appBarLayout, offset)
                if (lastOffset == offset) return
                lastOffset = offset
                val totalRange =
                    binding.appbar.totalScrollRange.absoluteValue
                val scrollOffset = offset.absoluteValue
                val percent: Float = scrollOffset.toFloat() / totalRange.toFloat()
                val percentSizeText =
                    (expandTitleTextSize - collapsedTitleTextSize).absoluteValue.times(percent)
                val r = expandTitleTextSize - percentSizeText
                val percentHeightText =
                    (expandTitleHeight - collapsedTitleHeight).absoluteValue.times(percent)
                val height = expandTitleHeight - percentHeightText
            }

            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State
            ) {
                // Refresh is allowed only when fully expanded; the state is saved for
                // isEnablePullToRefresh, and a running refresh is stopped if the bar collapses.
                binding.refreshLayout.isEnabled = state == AppBarStateChangeListener.State.EXPANDED
                lastStateAppbar = state
                if (binding.refreshLayout.isRefreshing && state == AppBarStateChangeListener.State.COLLAPSED) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        binding.tabLayout.styleTabTextsWithColors()
        binding.refreshLayout.setOnRefreshListener {
            checkNetworkAndRefresh(this@LibraryFragment, binding)
        }
        binding.viewSort.parent.setOnClickListener {
            onViewSortClicked(this@LibraryFragment, it)
        }
    }

    /**
     * Reads the vertical scroll offset of the current page's list; a page of another type, or one
     * not yet added, leaves the offset at 0. Returns true only when the app bar was last reported
     * expanded and that offset is 0.
     */
    private fun isEnablePullToRefresh(): Boolean {
        if (!isAdded) return false
        val f = clippedPagerAdapter?.getItem(binding.viewPager.currentItem)
        var offset = 0
        if (f is TabAllClippedFragment && f.isAdded) offset =
            f.binding.recycler.computeVerticalScrollOffset()
        if (f is TabLikeFragment && f.isAdded) offset =
            f.binding.recycler.computeVerticalScrollOffset()
        if (f is TabHistoryFragment && f.isAdded) offset =
            f.binding.recycler.computeVerticalScrollOffset()
        return lastStateAppbar == AppBarStateChangeListener.State.EXPANDED && offset == 0
    }

    /**
     * Starts as EXPANDED so pull-to-refresh is allowed before the first app bar state callback.
     */
    private var lastStateAppbar: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.EXPANDED

    private val soundModel: SoundModel by inject()

    companion object {
        private const val SCREEN_NAME = "clip"
        // The title is null when the pager's adapter is not a ClippedPagerAdapter.
        fun setTabTitle(binding: FragmentLibraryBinding, tab: TabLayout.Tab, i: Int) {
            tab.text =
                (binding.viewPager.adapter as? ClippedPagerAdapter)?.getPageTitle(i)
        }

        // When the pop-up flag is set, flips the order stored in userPreference: it saves the
        // other order through baseViewModel, tells the audio service and logs it with screenName.
        // For example, PLAY_TO_DOWN on the like tab saves PLAY_TO_UP and logs ("like",
        // PLAY_TO_UP). Any other order value does nothing. Without the flag, the play-order
        // chooser is shown instead when the host is MainActivity.
        fun onViewSortClicked(fragment: LibraryFragment, view: View) {

            if (fragment.userPreference.getIsShowPlayOrderPopUp()) {
                when (fragment.userPreference.getTypePlayOrder()) {
                    TypePlayOrder.PLAY_TO_DOWN -> {
                        fragment.baseViewModel.saveTypePlayOrder(TypePlayOrder.PLAY_TO_UP)
                        fragment.voiceAudioService.changePlayOrder()
                        FirebaseUtil.logTapPlayOrder(
                            fragment.screenName,
                            TypePlayOrder.PLAY_TO_UP
                        )
                    }
                    TypePlayOrder.PLAY_TO_UP -> {
                        fragment.baseViewModel.saveTypePlayOrder(TypePlayOrder.PLAY_TO_DOWN)
                        fragment.voiceAudioService.changePlayOrder()
                        FirebaseUtil.logTapPlayOrder(
                            fragment.screenName,
                            TypePlayOrder.PLAY_TO_DOWN
                        )
                    }
                    else -> {}
                }
            } else {
                (fragment.activity as? MainActivity)?.showPlayOrder(fragment.screenName)
            }
        }

        // Without a network connection, only the refresh spinner is stopped. Otherwise a sound is
        // played and, only when the adapter has exactly three pages, each page at its
        // TabLibraryTypeSelected ordinal reloads its data; a page of an unexpected type is skipped
        // by the safe cast.
        private fun checkNetworkAndRefresh(
            fragment: LibraryFragment,
            binding: FragmentLibraryBinding
        ) {
            fragment.context?.handleFunctionWhenNeedNetwork(
                onNetworkUnavailable = {
                    binding.refreshLayout.isRefreshing = false
                },
                function = {
                    fragment.soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                    fragment.clippedPagerAdapter?.run {
                        if (itemCount == 3) {

                            (getItem(TabLibraryTypeSelected.TAB_ALL.ordinal) as? TabAllClippedFragment)?.onRefreshData()
                            (getItem(TabLibraryTypeSelected.TAB_LIKE.ordinal) as? TabLikeFragment)?.onRefreshData()
                            (getItem(TabLibraryTypeSelected.TAB_HISTORY.ordinal) as? TabHistoryFragment)?.onRefreshData()
                        }
                    }
                }
            )
        }

    }

    /**
     * A missing flag counts as empty, and the order view is hidden only when all three tabs are
     * empty. For example, clip true, like false and history null give hidden false, so the view is
     * shown.
     */
    private fun visibleOderPlayView() {
        val viewSplitClip = viewModel.isEmptyClip.value ?: true
        val viewSplitFavorite = viewModel.isEmptyLike.value ?: true
        val viewSplitHistory = viewModel.isEmptyHistory.value ?: true
        val hidenViewSort = viewSplitClip && viewSplitFavorite && viewSplitHistory
        viewModel.isVisibleOrderPlay.set(!hidenViewSort)
    }

    /**
     * Read from the application instance on every access instead of being cached.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService
}
