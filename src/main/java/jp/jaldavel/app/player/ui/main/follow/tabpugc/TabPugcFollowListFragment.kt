/*
 * Shows the user's followed channels as a horizontal strip of channel icons above a tabbed pager
 * of story lists, with pull-to-refresh, a play-order toggle and a way into the full follow list.
 * initView wires the adapters, tab styling, the pager and app bar listeners, a story broadcast
 * receiver, and then requests the followed channels. onObserverListener pushes view model results
 * into the icon adapter and keeps the pager page and play-order icon in step with the shared
 * BasePlayerAppViewModel. Pull-to-refresh stays enabled only while the app bar is expanded, the
 * pager is idle and the current page's list sits at its top. The receiver registered in initView
 * is unregistered in onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpugc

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
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener.State
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.styleTabTexts
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentTabPugcFollowListBinding
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import jp.jaldavel.app.player.ui.ScrollUpListener
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.adapter.PugcFollowChannelsImageAdapter
import jp.jaldavel.app.player.ui.main.follow.adapter.PugcFollowListPagerAdapter
import jp.jaldavel.app.player.ui.main.follow.all.PugcFollowAllFragment
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListFragment
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ScrollUpListener so a host can send the current page back to its top, and the channel
 * click listener so icon taps from followingChannelsAdapter arrive in moveToChannelDetail.
 */
class TabPugcFollowListFragment : BaseFragment<FragmentTabPugcFollowListBinding, TabPugcFollowListViewModel>(),
    ScrollUpListener,
    PugcFollowChannelsImageAdapter.ChannelItemClickListener {

    companion object {
        private const val SCREEN_NAME = "follow"
    }

    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    /**
     * Lazy and nullable. It is built on first read from the current context, and lazy caches a
     * null result. If it is first read while the fragment has no context, it stays null for the
     * fragment's life, which is why every use below is a null-safe call.
     */
    private val followPageAdapter: PugcFollowListPagerAdapter? by lazy {
        context?.let {
            PugcFollowListPagerAdapter(
                this@TabPugcFollowListFragment,
                it
            )
        }
    }
    private val followingChannelsAdapter: PugcFollowChannelsImageAdapter by lazy {
        PugcFollowChannelsImageAdapter(this)
    }
    /**
     * Assigned only in initView when a context exists; onDestroyView checks isInitialized before
     * unregistering it.
     */
    private lateinit var storyBroadCastReceiver: StoryBroadCastReceiver
    private var expandHeightLayoutTitle: Int = 0
    private var collapsedHeightLayoutTitle: Int = 0
    /**
     * Last state reported by the app bar listener and read by isEnablePullToRefresh. It starts as
     * EXPANDED so refresh can be allowed before the first callback arrives.
     */
    var lastStateAppbar: State = State.EXPANDED

    private var collapsedTitleTextSize: Float = 0.toFloat()

    private val soundModel: SoundModel by inject()

    private val userPreference: UserPreference by inject()

    /**
     * A getter rather than a stored field, so each access reads the audio service from the
     * application instance.
     */
    private val voiceAudioService
        get() = PlayerApplication.instance.audioService

    override fun getLayoutId(): Int = R.layout.fragment_tab_pugc_follow_list

    override val viewModel: TabPugcFollowListViewModel by viewModel()

    override fun setBindingLayout() {
        binding.vm = viewModel
    }

    override fun onViewReady(view: View) {
        initView()
    }

    private fun initView() {
        binding.refreshLayout.colorSchemeColors()
        binding.rvFollowingChannel.setHasFixedSize(true)
        binding.rvFollowingChannel.adapter = followingChannelsAdapter
        binding.followViewpager.adapter = followPageAdapter

        // Tab titles come from the pager adapter. The safe cast leaves a tab's text null when the
        // pager holds no PugcFollowListPagerAdapter, for example when followPageAdapter is null.
        TabLayoutMediator(binding.tabLayout, binding.followViewpager) { tabLayout, position ->
            tabLayout.text = (binding.followViewpager.adapter as? PugcFollowListPagerAdapter)?.getPageTitle(position)
        }.attach()

        expandHeightLayoutTitle = dpToFloat(48).toInt()
        collapsedHeightLayoutTitle = dpToFloat(22).toInt()
        // Converts 12sp to pixels through the display's scaled density; with a scaled density of
        // 2.0 this gives 24 px.
        collapsedTitleTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12F,
            resources.displayMetrics
        )
        binding.followViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                // Refresh is allowed only once paging has stopped and the app bar and list-top
                // checks pass. A swipe that starts settling cancels a running refresh spinner.
                binding.refreshLayout.isEnabled =
                    state == ViewPager2.SCROLL_STATE_IDLE && isEnablePullToRefresh()
                if (binding.refreshLayout.isRefreshing && state == ViewPager2.SCROLL_STATE_SETTLING) {
                    binding.refreshLayout.isRefreshing = false
                }
            }

            override fun onPageSelected(position: Int) {
                // Page position maps to TabTypeSelected by ordinal, so page order must match enum
                // order, and a position past the enum's size throws. The saved value returns
                // through typeTabListener in onObserverListener, which sets currentItem.
                baseViewModel.saveTypeTabListener(TabTypeSelected.values()[position])
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast requires each tab to have a TextView custom view; a null or different
                // custom view throws here.
                tab?.let {
                    (it.customView as TextView).apply {
                        typeface = Typeface.DEFAULT_BOLD
                        this@TabPugcFollowListFragment.context?.let { setTextColor(ContextCompat.getColor(it, R.color.textPrimary)) }
                    }
                    // Analytics filter code is 1 for the all-list page, 0 for the unlistened page,
                    // and -1 for any other page or a null adapter.
                    val typeTabClick = when (followPageAdapter?.getItem(it.position)) {
                        is PugcTabAllFollowListFragment -> 1
                        is PugcTabUnListenFollowListFragment -> 0
                        else -> -1
                    }
                    FirebaseUtil.logTapListFilter(SCREEN_NAME, typeTabClick)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    (it.customView as TextView).apply {
                        typeface = Typeface.DEFAULT
                        this@TabPugcFollowListFragment.context?.let { setTextColor(ContextCompat.getColor(it, R.color.textPrimary)) }
                    }
                }
            }
        })
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            var lastOffset = -1
            // Forwards every offset to the superclass first, then drops repeats of the same
            // offset; the stored value is only compared here.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                super.onOffsetChanged(appBarLayout, offset)
                if (lastOffset == offset) {
                    return
                }

                lastOffset = offset
            }

            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Only EXPANDED enables refresh, and a collapse stops a running refresh. The state
                // is stored for isEnablePullToRefresh.
                binding.refreshLayout.isEnabled = state == State.EXPANDED
                lastStateAppbar = state
                if (binding.refreshLayout.isRefreshing && state == State.COLLAPSED) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })

        binding.tabLayout.styleTabTexts()
        binding.refreshLayout.setOnRefreshListener {
            // Without network, this only stops the spinner. With network, it plays the refresh
            // sound, reloads the icon strip and asks the list pages to refresh.
            context?.handleFunctionWhenNeedNetwork(
                onNetworkUnavailable = { binding.refreshLayout.isRefreshing = false },
                function = {
                    soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                    viewModel.getListFollowingChannels()
                    followPageAdapter?.let {
                        // Pages are refreshed only when the adapter holds exactly two. They are
                        // looked up by the TAB_ALL and TAB_UN_LISTENER ordinals, and the safe
                        // casts skip a page of another type at that index.
                        if (it.itemCount == 2) {
                            (it.getItem(TabTypeSelected.TAB_ALL.ordinal) as? PugcTabAllFollowListFragment)?.onRefreshData()
                            (it.getItem(TabTypeSelected.TAB_UN_LISTENER.ordinal) as? PugcTabUnListenFollowListFragment)?.onRefreshData()
                        }
                    }
                }
            )
        }
        binding.btnEmptyFollow.setOnClickListener {
            // Logs the tap with the device UUID and PUGC channel type, then switches MainActivity
            // to its search tab. Under any other host activity, nothing else happens.
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_FIND_CHANNEL.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.CHANNEL_TYPE.value to FirebaseUtil.ChannelType.PUGC.value
                )
            )
            (activity as? MainActivity)?.moveToSearchTab()
        }
        binding.btnAll.setOnClickListener {
            moveToAllFollow()
        }
        binding.viewSort.parent.setOnClickListener {
            // When the pop-up flag is set, the tap flips directly between PLAY_TO_UP and
            // PLAY_TO_DOWN. It saves the new order in the shared view model, tells the audio
            // service and logs the new value; any other order value is left as is. Otherwise
            // MainActivity is asked to show its play-order UI.
            if (userPreference.getIsShowPlayOrderPopUp()) {
                when (userPreference.typePlayOrder) {
                    TypePlayOrder.PLAY_TO_UP -> {
                        TypePlayOrder.PLAY_TO_DOWN.apply {
                            baseViewModel.saveTypePlayOrder(this)
                            voiceAudioService.changePlayOrder()
                            FirebaseUtil.logTapPlayOrder(SCREEN_NAME, this)
                        }
                    }
                    TypePlayOrder.PLAY_TO_DOWN -> {
                        TypePlayOrder.PLAY_TO_UP.apply {
                            baseViewModel.saveTypePlayOrder(this)
                            voiceAudioService.changePlayOrder()
                            FirebaseUtil.logTapPlayOrder(SCREEN_NAME, this)
                        }
                    }
                    else -> Unit
                }
            } else {
                (activity as? MainActivity)?.showPlayOrder(SCREEN_NAME)
            }

        }

        context?.let {
            // Follow and unfollow broadcasts reload the icon strip; the other story actions are
            // ignored on this screen.
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                it,
                object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onLiked(storyId: String) {}
                    override fun onUnLiked(storyId: String) {}
                    override fun onFollowed(channelId: String) {
                        viewModel.getListFollowingChannels()
                    }

                    override fun onUnFollowed(channelId: String) {
                        viewModel.getListFollowingChannels()
                    }

                    override fun onClipped(storyId: String) {}
                    override fun onUnClipped(storyId: String) {}
                    override fun onUpdateHistory() {}
                }
            )
        }
        // Initial load; the result arrives through followingChannelsWithStoryNewCount, observed in
        // onObserverListener.
        viewModel.getListFollowingChannels()
    }

    /**
     * True only when the app bar is expanded and the current page's list has a vertical scroll
     * offset of 0. A page not yet added, any other page type, or a null adapter counts as 0 and
     * does not block refresh. Example: app bar expanded and the unlistened list scrolled by 120 px
     * gives 120, which is not 0, so the result is false.
     */
    fun isEnablePullToRefresh() =
        lastStateAppbar == State.EXPANDED &&
                when (val currentFragment = followPageAdapter?.getItem(binding.followViewpager.currentItem)) {
                    is PugcTabUnListenFollowListFragment ->
                        if (currentFragment.isAdded) currentFragment.binding.rvFollowUnListen.computeVerticalScrollOffset() else 0
                    is PugcTabAllFollowListFragment ->
                        // 0: is Top
                        if (currentFragment.isAdded) currentFragment.binding.recycler.computeVerticalScrollOffset() else 0
                    else -> 0
                } == 0

    /**
     * Logs the channel count of the current result, which is null if nothing has loaded yet. It
     * disables refresh and puts PugcFollowAllFragment into the child container on the back stack;
     * backToFollow undoes both.
     */
    private fun moveToAllFollow() {
        val followNewCount = viewModel.followingChannelsWithStoryNewCount.value
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_ALL_FOLLOW_ICON_LIST.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.RESULT_NUM.value to followNewCount?.channels?.size
            )
        )
        binding.refreshLayout.isEnabled = false
        replaceFragmentInFragment(
            R.id.follow_series_pugc_container,
            PugcFollowAllFragment.getInstance(), withAnimation = true, addToBackStack = true
        )
    }

    /**
     * Re-enables refresh without rechecking the app bar or scroll state, then pops the child back
     * stack entry added by moveToAllFollow.
     */
    fun backToFollow() {
        binding.refreshLayout.isEnabled = true
        childFragmentManager.popBackStack()
    }

    override fun moveToChannelDetail(item: ChannelWithNewStoryNotice) {
        // Only channels flagged with a new story and having a viewId report the tap to the view
        // model.
        if (item.isNewStory) {
            item.channel?.viewId?.let { viewModel.tapFollowTabIcon(it) }
        }
        val followNewCount = viewModel.followingChannelsWithStoryNewCount.value
        // INDEX is 1-based: a match at position 0 logs 1. No match makes indexOfFirst return -1,
        // which logs 0, and no loaded result logs null.
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_FOLLOW_TAB_ICON_LIST.value, bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.channel?.personality?.id,
                FirebaseUtil.ParamKey.INDEX.value to (followNewCount?.channels?.indexOfFirst { it.channel?.viewId == item.channel?.viewId }
                    ?.plus(1)),
                FirebaseUtil.ParamKey.RESULT_NUM.value to followNewCount?.channels?.size,
                FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.FOLLOW.value
            )
        )
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let {
            ChannelActivity.openChannelDetail(it, item.channel)
        }
    }

    override fun onDestroyView() {
        // Removes the receiver registered in initView; this is skipped when initView never had a
        // context to register with.
        if (::storyBroadCastReceiver.isInitialized) {
            context?.let {
                StoryBroadCastReceiver.unRegisterStoryBroadCast(it, storyBroadCastReceiver)
            }
        }
        super.onDestroyView()
    }

    override fun onObserverListener() {
        baseViewModel.typePlayOrder.observe(this@TabPugcFollowListFragment, Observer {
            // The play-order icon shows as selected exactly when the order is PLAY_TO_DOWN.
            binding.viewSort.icPlayOrder.isSelected = it == TypePlayOrder.PLAY_TO_DOWN
        })
        baseViewModel.typeTabListener.observe(this@TabPugcFollowListFragment, Observer {
            // The shared tab selection drives the pager. Together with onPageSelected saving the
            // same value, the pager and the shared state stay in step.
            binding.followViewpager.currentItem = it.ordinal
        })
        viewModel.followingChannelsWithStoryNewCount
            .observeNonNull(this) {
                // Each non-null result re-enables load-more, then hands the channel list to
                // addAllData. A result with a null channel list leaves the adapter's content as it
                // was.
                followingChannelsAdapter.disableLoadMore(false)
                it?.channels?.let {
                    followingChannelsAdapter.addAllData(it)
                }
            }
        viewModel.errorEmptyData.observeNonNull(this) {
            // errorEmptyData carries a string resource id, shown in a confirm dialog.
            context?.showDialogConfirm(getString(it))
        }
    }

    override fun onResume() {
        super.onResume()
        // An impression is logged on every resume, but only once a result has loaded; a null
        // channel list is logged as 0.
        viewModel.followingChannelsWithStoryNewCount.value?.let {
            FirebaseUtil.sendEventImpsFollowTabIconListLog(
                FirebaseUtil.ScreenName.FOLLOW,
                it.channels?.size ?: 0
            )
        }
    }

    override fun onScrollUp() {
        val currentFragment = followPageAdapter?.getItem(binding.followViewpager.currentItem)
        // Only pages extending ChannelStoriesSupportFragment scroll to their top; other pages and
        // a null adapter are ignored.
        if (currentFragment is ChannelStoriesSupportFragment<*, *>) {
            currentFragment.scrollUpToTopList()
        }
    }
}
