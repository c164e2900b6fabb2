/*
 * Shows one channel's stories as tabbed pages in a ViewPager2 under a collapsing app bar, with
 * pull-to-refresh and analytics logging. onViewReady calls initView, which builds the page adapter
 * and wires the tabs, pager, app bar and refresh callbacks. The selected tab is shared through
 * baseViewModel.typeTabListener: onPageSelected writes it, and both the observer and onResume move
 * the pager back to it. Pull-to-refresh works only while the pager is idle, the app bar is
 * expanded and the visible list is at its top. A story broadcast receiver is registered in
 * initView and unregistered in onDestroyView.
 */
package jp.jaldavel.app.player.ui.channel.stories

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.styleTabTexts
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentSeriesChannelStoriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.ScrollUpListener
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.channel.stories.adapter.SeriesChannelStoryListPageAdapter
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListFragment
import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListFragment
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.colorSchemeColors
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The no-argument constructor lets the framework recreate the fragment. ScrollUpListener lets the
 * host scroll the visible list to its top, and the ChannelActivity listener opens the stay free
 * ticket help dialog.
 */
class SeriesChannelStoriesFragment() : BaseFragment<FragmentSeriesChannelStoriesBinding, SeriesChannelStoriesViewModel>(), ScrollUpListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    constructor(channel: Channel) : this() {
        // Kept in the arguments, so a screen the fragment manager rebuilds has the same channel.
        withArgs { putSerializable("CHANNEL", channel) }
    }

    /**
     * Resolved on first use from the arguments set by the secondary constructor; it throws if the
     * fragment was created without a CHANNEL argument.
     */
    private val channel: Channel by lazy { requireArguments().getSerializable("CHANNEL") as Channel }
    override val viewModel: SeriesChannelStoriesViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.fragment_series_channel_stories
    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    internal val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    internal val soundModel: SoundModel by getKoin()._scopeRegistry.rootScope.inject()
    private lateinit var storyBroadCastReceiver: StoryBroadCastReceiver
    /**
     * Starts as EXPANDED and is then kept current by the app bar listener; isEnablePullToRefresh
     * reads it.
     */
    internal var lastStateAppbar: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED
    /**
     * Pixel title metrics; they are filled in by initView and read by the offset listener.
     */
    private var collapsedTitleTextSize: Float = 0.toFloat()
    private var expandTitleTextSize: Float = 0.toFloat()
    private var expandHeightLayoutTitle: Int = 0
    private var collapsedHeightLayoutTitle: Int = 0
    /**
     * Set only in initView, so onScrollUp and isEnablePullToRefresh throw
     * UninitializedPropertyAccessException if they run first.
     */
    lateinit var seriesChannelStoryListPageAdapter: SeriesChannelStoryListPageAdapter

    private fun initView() {
        seriesChannelStoryListPageAdapter =
            SeriesChannelStoryListPageAdapter(
                this,
                requireContext(),
                channel.viewId
            )
        binding.apply {
            tvChannelName.text = this@SeriesChannelStoriesFragment.channel.name
            btnBack.setOnClickListener { if (!ClickGuard.isThrottled()) activity?.onBackPressed() }
            refreshLayout.colorSchemeColors()
            vpSeriesChannelStories.adapter = seriesChannelStoryListPageAdapter
            // attach needs the pager's adapter to be set already, which the line above does; each
            // tab label comes from the adapter's getPageTitle for that position.
            TabLayoutMediator(tabLayoutSeriesChannelStories, vpSeriesChannelStories) { tab, position ->
                val pageTitle = (binding.vpSeriesChannelStories.adapter as? SeriesChannelStoryListPageAdapter)?.getPageTitle(position)
                tab.text = pageTitle
            }.attach()
            vpSeriesChannelStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // A horizontal swipe disables the refresh gesture, and it returns only once
                    // the pager is idle and the current list allows it.
                    refreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE && isEnablePullToRefresh()

                    // A settling page change stops any running refresh spinner, so it does not
                    // stay on the new page.
                    if (refreshLayout.isRefreshing && state == ViewPager2.SCROLL_STATE_SETTLING) {
                        refreshLayout.isRefreshing = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    // The page position indexes TabTypeSelected.values(), so page order must match
                    // enum order; a position past the enum's size throws.
                    baseViewModel.saveTypeTabListener(jp.jaldavel.app.player.utils.TabTypeSelected.values()[position])
                }
            })

            tabLayoutSeriesChannelStories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab?) {
                }
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    // The cast assumes each tab's custom view is a TextView and throws otherwise.
                    // Selected and unselected tabs use the same colour, so only the bold weight
                    // marks the selection.
                    p0?.apply {
                        (this.customView as TextView).apply {
                            typeface = Typeface.DEFAULT_BOLD
                            this@SeriesChannelStoriesFragment.context?.let {
                                setTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.textPrimary
                                    )
                                )
                            }
                        }
                        // 1: all stories tab, 0: unlistened tab, -1: other
                        val tabType = when (seriesChannelStoryListPageAdapter.getItem(position)) {
                            is TabAllSeriesChannelStoryListFragment -> 1
                            is TabUnListenSeriesChannelStoryListFragment -> 0
                            else -> -1
                        }
                        // The position used above is the tab's own position, which matches the
                        // pager page because the mediator links them.
                        FirebaseUtil.logTapListFilter(SCREEN_NAME, tabType)
                    }
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    p0?.apply {
                        (this.customView as TextView).apply {
                            typeface = Typeface.DEFAULT
                            this@SeriesChannelStoriesFragment.context?.let {
                                setTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.textPrimary
                                    )
                                )
                            }
                        }
                    }
                }
            })

            val appbarListener = object : AppBarStateChangeListener() {
                // Starting at -1 lets the very first offset pass the duplicate check below.
                var lastOffset = -1
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    // The refresh gesture is allowed only when the app bar is fully expanded,
                    // which stops it from competing with collapsing scrolls.
                    refreshLayout.isEnabled = state == State.EXPANDED
                    lastStateAppbar = state

                    if (refreshLayout.isRefreshing && state == State.COLLAPSED) {
                        refreshLayout.isRefreshing = false
                    }
                }

                override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                    // super runs before the duplicate check, so the base listener still sees
                    // repeated offsets even when the rest is skipped.
                    super.onOffsetChanged(appBarLayout, i)
                    if (lastOffset == i) return
                    lastOffset = i
                    val scrollRange = appbar.totalScrollRange
                    // AppBarLayout offsets run from 0 when expanded to minus totalScrollRange when
                    // collapsed, so with a range of 300 an offset of -120 becomes 120.
                    val offset = Math.abs(i)
                    val widthDiffIndicator = Math.abs(expandTitleTextSize - collapsedTitleTextSize)
                    val heightDiffLayoutTitle =
                        Math.abs(expandHeightLayoutTitle - collapsedHeightLayoutTitle)
                }
            }
            appbar.addOnOffsetChangedListener(appbarListener)

            expandHeightLayoutTitle = dpToFloat(48).toInt()
            collapsedHeightLayoutTitle = dpToFloat(22).toInt()
            // Converts 12sp to pixels using the display metrics; for example, density 3 with font
            // scale 1 gives 36f.
            collapsedTitleTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                resources.displayMetrics
            )

            tabLayoutSeriesChannelStories.styleTabTexts()
            // When there is no network, the spinner is stopped at once. Otherwise a sound plays
            // and each tab page refreshes its own data.
            refreshLayout.setOnRefreshListener {
                context?. let { ctx ->
                    ctx.handleFunctionWhenNeedNetwork(onNetworkUnavailable = {
                        refreshLayout.isRefreshing = false
                    }) {
                        soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                        // Only a two-page adapter is refreshed. Pages are looked up by enum
                        // ordinal and cast safely, so a page of an unexpected type is skipped, and
                        // any other page count does nothing.
                        when (seriesChannelStoryListPageAdapter.itemCount) {
                            2 -> {
                                val tabAllStories =
                                    seriesChannelStoryListPageAdapter.getItem(TabTypeSelected.TAB_ALL.ordinal) as? TabAllSeriesChannelStoryListFragment
                                tabAllStories?.onRefreshData()
                                val tabUnlistenStories =
                                    seriesChannelStoryListPageAdapter.getItem(TabTypeSelected.TAB_UN_LISTENER.ordinal) as? TabUnListenSeriesChannelStoryListFragment
                                tabUnlistenStories?.onRefreshData()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
        // Registration is skipped when there is no context, which is why onDestroyView checks
        // isInitialized first.
        context?.let {
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(it, object :
                StoryBroadCastReceiver.StoryActionListener {
                override fun onFollowed(channelId: String) {

                }

                override fun onUnFollowed(channelId: String) {

                }

                override fun onLiked(storyId: String) {

                }

                override fun onUnLiked(storyId: String) {

                }

                override fun onClipped(storyId: String) {

                }

                override fun onUnClipped(storyId: String) {

                }

                override fun onUpdateHistory() {

                }
            })
        }
    }

    /**
     * Returns true only if the app bar is expanded and the current page's list is at scroll offset
     * 0. A page that is not added, or is of another type, counts as offset 0. For example, with
     * the app bar expanded and the all-stories list scrolled 40px, the result is false.
     */
    internal fun isEnablePullToRefresh(): Boolean {
        val item =
            seriesChannelStoryListPageAdapter.getItem(binding.vpSeriesChannelStories.currentItem)
        var verticalOffset = 0
        if (item is TabAllSeriesChannelStoryListFragment && item.isAdded) verticalOffset =
            item.binding.recycler.computeVerticalScrollOffset()
        if (item is TabUnListenSeriesChannelStoryListFragment && item.isAdded) {
            verticalOffset = item.binding.rvSeriesChannelStoryUnListen.computeVerticalScrollOffset()
        }

        return lastStateAppbar == AppBarStateChangeListener.State.EXPANDED && verticalOffset == 0
    }

    override fun onDestroyView() {
        // Because initView runs for each new view, unregistering here keeps registrations paired
        // with views.
        if (::storyBroadCastReceiver.isInitialized) {
            context?.let { cx ->
                StoryBroadCastReceiver.unRegisterStoryBroadCast(cx, storyBroadCastReceiver)
            }
        }
        // Unregistering happens before super, while the context is still available.
        super.onDestroyView()
    }

    override fun onObserverListener() {
        // The pager follows every change of the shared tab type, including changes written by its
        // own onPageSelected; setting the page it is already on does nothing, so this does not
        // loop.
        baseViewModel.typeTabListener.observe(this,
            Observer { typeTabSelected ->
                binding.vpSeriesChannelStories.setCurrentItem(typeTabSelected.ordinal)
            })
    }

    override fun onResume() {
        super.onResume()
        // Restores the shared tab without animation, or falls back to page 0 when no tab has been
        // stored yet.
        binding.vpSeriesChannelStories.setCurrentItem(
            baseViewModel.typeTabListener.value?.ordinal ?: 0,
            false
        )
    }

    override fun onViewReady(view: View) {
        // Must run first, because the adapter and listeners it creates are used by every later
        // callback.
        initView()
        var isShowStayFreeTicketHelp = false
        if (activity is ChannelActivity) {
            // The impression event is sent only when the host is a ChannelActivity whose stay free
            // ticket footer is visible; any other host counts as not visible.
            isShowStayFreeTicketHelp = (activity as? ChannelActivity)?.binding?.viewStayFreeTicketFooter?.isVisible ?: false
        }
        if (isShowStayFreeTicketHelp) {
            FirebaseUtil.sendEventLogImpsPgcZeroYenPlusMenu(channel, SCREEN_NAME)
        }
    }

    override fun onScrollUp() {
        val item =
            seriesChannelStoryListPageAdapter.getItem(binding.vpSeriesChannelStories.currentItem)
        // Pages that do not extend ChannelStoriesSupportFragment ignore the request.
        if (item is ChannelStoriesSupportFragment<*, *>) {
            item.scrollUpToTopList()
        }
    }

    override fun onTapStayFreeTicketHelpButton() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(channel, SCREEN_NAME)
        // The tap is logged even when the fragment is detached, but the dialog is shown only when
        // there is an activity.
        activity?.let { fragmentActivity ->
            StayFreeTicketExplanationDialog.showDialog(
                channel,
                fragmentActivity.supportFragmentManager
            )
        }
    }

    companion object {
        /**
         * Screen name sent with every analytics event from this fragment.
         */
        private const val SCREEN_NAME = "all_storylist"
    }
}
