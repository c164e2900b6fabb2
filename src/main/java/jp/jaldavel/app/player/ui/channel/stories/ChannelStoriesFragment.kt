/*
 * Shows one channel's stories as a paged list, with type and month filters, sort and play-order
 * labels, an unplayed-only toggle and a floating scroll-up button, and logs analytics for each
 * item tap. Loading runs as a chain: refreshData asks ChannelViewModel for filters, the
 * storyFilters observer calls loadStories, and the stories observer then replaces the adapter
 * contents and the continuous-play queue. The adapter is lateinit and is built in initViews, so
 * any observer or broadcast callback that touches it relies on initViews having run first.
 * isFromBackStack is set true when the view is destroyed and false when it is ready again, and it
 * decides whether a filter emission reloads the list.
 */
package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.core.utils.applyArguments
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.fadeOutAndHide
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleAnimated
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeSortOrder
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.coloredStatusBarMode
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives item taps from StoryChannelAdapter through StoryItemTapListener and turns each one into
 * playback, navigation or a clip change, plus a Firebase and Adjust log.
 */
class ChannelStoriesFragment : BaseFragment<FragmentChannelStoriesBinding, ChannelStoriesViewModel>(),
    StoryItemTapListener {


    override fun getLayoutId(): Int = R.layout.fragment_channel_stories

    override val viewModel: ChannelStoriesViewModel by viewModel()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * Reads the channel with the typed getSerializable on API 33 and above and with a cast below
     * that; it is null when there are no arguments or the value is not a Channel, and every use is
     * wrapped in channel?.let, so with no channel those actions do nothing.
     */
    val channel: Channel? by lazy {
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(ARG_CHANNEL, Channel::class.java)
            } else {
                arguments.getSerializable(ARG_CHANNEL) as? Channel
            }
        }
    }

    /**
     * Set only by getInstanceFiltered; when present, the filter bar is hidden and every filter
     * emission reloads for this fixed month.
     */
    private val fromToMonth: String? by lazy {
        arguments?.getString(ARG_FROM_TO_MONTH)
    }

    /**
     * Starts as EXPANDED and afterwards holds whatever state the offset listener added in
     * initViews last reported.
     */
    internal var lastStateAppbar: AppBarStateChangeListener.State = AppBarStateChangeListener.State.EXPANDED

    internal val soundModel: SoundModel by inject()

    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    private val channelViewModel: ChannelViewModel by sharedViewModel()

    private val userPreference: UserPreference by inject()

    private lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    /**
     * Main-looper handler, so both runnables touch views on the UI thread; the scroll listener is
     * the only code that posts or cancels them.
     */
    private val handlerHiddenView = Handler(Looper.getMainLooper())
    /**
     * Hiding also clears flagClickScrollingUp, so a later manual upward drag can show the button
     * again.
     */
    private val runnableHiddenViewScrollUp = Runnable {
        btnScrollUp?.fadeOutAndHide()
        flagClickScrollingUp = false
    }
    private val runnableShowScrollViewUp = Runnable {
        btnScrollUp?.clearAnimation()
        btnScrollUp?.setVisible()
    }

    /**
     * Assigned in initViews and nulled in onDestroyView; the runnables use ?. so a callback that
     * fires after the view is gone does nothing.
     */
    private var btnScrollUp: View? = null

    /**
     * Last state reported to onScrollStateChanged; it starts at 0, the value of SCROLL_STATE_IDLE.
     */
    private var currentScrollState = 0

    /**
     * True from a scroll-up button tap until the resulting scroll settles. It blocks both the
     * delayed hide on idle and the show on upward scroll, and a downward scroll (dy > 0) clears
     * it.
     */
    private var flagClickScrollingUp = false
    /**
     * Lets flagClickScrollingUp survive one idle event: after a tap, the first IDLE only clears
     * this field and the second IDLE clears the flag.
     */
    private var firstCheckStateIdleAutoScroll = false

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    /**
     * Clears the not-found error on any change to the parent back stack; the stories observer
     * empties the list while that error is non-null. postValue applies on a later main-thread
     * pass.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        channelViewModel.errorMessageNotFoundStory.postValue(null)
    }

    private var filterTypeFragment: FilterTypeFragment? = null
    private var filterMonthFragment: FilterMonthFragment? = null

    // Wraps each story in its own copy of the channel
    private fun getChannelList(channel: Channel, stories: List<Story>): List<Channel> {
        // Gives one entry per story in the same order, each carrying the story in its story field;
        // an empty list yields an empty list.
        return stories.map { story ->
            val innerChannel = channel.copy()
            innerChannel.story = story
            innerChannel
        }.toList()
    }

    /**
     * Wires views, listeners, the adapter and the broadcast receiver; it must run before any
     * observer uses channelStoriesChannelAdapter.
     */
    private fun initViews() {

        // A fixed-month screen has no filter bar, because the month comes from the arguments.
        if (fromToMonth != null) binding.clFilter?.visibility = View.GONE

        // Registered here and removed in onDestroyView; the two calls must stay paired, or the
        // listener outlives the view.
        parentFragmentManager.addOnBackStackChangedListener(backStackChangedListener)

        activity?.let { it.coloredStatusBarMode(isDark = true) }
        // Initial labels come from preferences; the baseViewModel observers overwrite them later.
        binding.viewSortOrder.textSort.text = when (userPreference.getTypeSortOrder()) {
            TypeSortOrder.NEW_TO_OLD -> getString(R.string.order_story_new)
            TypeSortOrder.OLD_TO_NEW -> getString(R.string.order_story_old)
        }
        binding.viewSortOrder.textPlayOrder.text = when (userPreference.getTypePlayOrder()) {
            TypePlayOrder.PLAY_TO_UP -> getString(R.string.play_order_story_to_up)
            TypePlayOrder.PLAY_TO_DOWN -> getString(R.string.play_order_story_to_down)
        }
        // The play-order icon shows as selected only for OLD_TO_NEW.
        binding.viewSortOrder.icPlayOrder.isSelected = userPreference.getTypeSortOrder() == TypeSortOrder.OLD_TO_NEW

        binding.tvChannelName.text = channel?.name
        binding.tvSpeakerName.text = channel?.personality?.name

        // Swipe gesture is off; isRefreshing is still reset when loading ends.
        binding.refreshLayout.isEnabled = false

        binding.refreshLayout.colorSchemeColors()
        // Toggles the unplayed-only filter. Selected saves TAB_UN_LISTENER and logs 0; deselected
        // saves TAB_ALL and logs 1. loadStories reads the same selection as isOnlyPublic, and
        // refreshData starts the reload chain.
        binding.chkStoryFilter.setOnClickListener {
            binding.chkStoryFilter.isSelected = !binding.chkStoryFilter.isSelected

            val typeSelected =
                if (binding.chkStoryFilter.isSelected) TabTypeSelected.TAB_UN_LISTENER else TabTypeSelected.TAB_ALL
            channelViewModel.saveTypeTabListener(typeSelected)

            FirebaseUtil.logTapListFilter(
                SCREEN_NAME,
                if (binding.chkStoryFilter.isSelected) 0 else 1
            )

            refreshData()
        }
        // Only records the latest collapse state of the app bar.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                lastStateAppbar = state
            }
        })
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Passes handleFunctionWhenNeedNetwork one lambda that stops the spinner and one
                // that reloads.
                this@ChannelStoriesFragment.context?.handleFunctionWhenNeedNetwork(
                    { binding.refreshLayout.isRefreshing = false },
                    function = { refreshData() }
                )
            }
        }
        // Opens the play-order picker only when the host is a ChannelActivity; under any other
        // host the tap does nothing.
        binding.viewSortOrder.parent.setOnClickListener {
            (activity as? ChannelActivity)?.showPlayOrder(SCREEN_NAME, true)
        }
        // Filter dialogs are wired only when a channel exists, because both need its viewId.
        channel?.let { channel ->
            binding.textStoryType.setOnClickListener {
                showStoryType(channel.viewId)
            }
            binding.textStoryMonth.setOnClickListener {
                showStoryMonth(channel.viewId)
            }
        }

        binding.btnBack.setOnClickListener {
            // ClickGuard drops rapid repeat taps, so back is not pressed twice.
            if (ClickGuard.isThrottled()) return@setOnClickListener
            activity?.onBackPressed()
        }

        // The adapter is created with the shared source constant and with this fragment as its tap
        // listener.
        channelStoriesChannelAdapter = StoryChannelAdapter(
            source,
            this,
            null,
            isShowTitlePublishTime = true,
            isShowTitlePublishTimeByMonth = true,
            isTitleFormatYearMonth = true,
            isShowPremiumTargetMonthText = true
        )
        binding.recycler.apply {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = channelStoriesChannelAdapter
            // Shows the scroll-up button while scrolling up and hides it once the list has settled
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // On IDLE, both pending runnables are cancelled first. After a manual scroll a
                // hide is posted for 1500 ms later; during a button-driven scroll nothing is
                // posted and only the flag bookkeeping runs.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    currentScrollState = newState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                        handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                        if (flagClickScrollingUp) {
                            if (!firstCheckStateIdleAutoScroll) {
                                flagClickScrollingUp = false
                            } else {
                                firstCheckStateIdleAutoScroll = false
                            }
                        } else {
                            handlerHiddenView.postDelayed(runnableHiddenViewScrollUp, 1500)
                        }
                    }
                }

                // The cast is valid because this RecyclerView gets a LinearLayoutManager above.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.layoutManager?.let { layoutManager ->

                        val firstVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        if (dy > 0) {
                            flagClickScrollingUp = false
                        }
                        // The button is shown 200 ms later only on an active upward scroll that
                        // was not started by the button, with the first visible position above 1.
                        // For example, dy = -12 while dragging with first item 5 shows it; first
                        // item 1, or any button-driven scroll, takes the else branch.
                        if (dy < 0 && currentScrollState != RecyclerView.SCROLL_STATE_IDLE && !flagClickScrollingUp && firstVisibleItemPosition > 1) {
                            // A pending hide is cancelled so it cannot fire after the show lands
                            // or while the visible button is scrolled.
                            handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                            handlerHiddenView.postDelayed(runnableShowScrollViewUp, 200)
                        } else {
                            // Cancels a show that has not yet fired, then animates the button out.
                            handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)

                            btnScrollUp?.apply {
                                setVisibleAnimated(toVisible = false)
                            }
                        }
                    }
                }
            })
        }

        btnScrollUp = binding.btnScrollUp
        // Both flags are set before the smooth scroll starts, so the scroll events it produces
        // already see them.
        btnScrollUp?.setOnClickListener {
            flagClickScrollingUp = true
            firstCheckStateIdleAutoScroll = true
            binding.recycler.smoothScrollToTop()
        }

        // Reaching the end requests the next page; loading more is turned off in the stories
        // observer when no next-page token remains.
        channelStoriesChannelAdapter.setEnableLoadMore(binding.recycler) { _, _, _ ->
            loadStories(true)
        }

        // Repeat calls are ignored while a receiver is already held.
        registerStoriesActionBroadcast()
    }

    override fun onViewReady(view: View) {
        initViews()
        // Marks the view as live again, so later filter emissions reload the list.
        isFromBackStack.postValue(false)
    }

    /**
     * Opens the month filter dialog in the child fragment manager for this channel.
     */
    private fun showStoryMonth(channelId: String) {
        if (filterMonthFragment?.isAdded == true) return
        FilterMonthFragment.showDialog(childFragmentManager, channelId)
    }

    private fun showStoryType(channelId: String) {
        if (filterTypeFragment?.isAdded == true) return
        FilterTypeFragment.showDialog(childFragmentManager, channelId)
    }

    /**
     * Observers are bound to the fragment lifecycle, not to the view lifecycle.
     */
    override fun onObserverListener() {
        baseViewModel.apply {
            // Sort order changes both the label and the data; a null value shows the new-to-old
            // label.
            typeSortOrder.observe(this@ChannelStoriesFragment) { typeSortOrder ->
                binding.viewSortOrder.textSort.text = when (typeSortOrder) {
                    TypeSortOrder.NEW_TO_OLD -> getString(R.string.order_story_new)
                    TypeSortOrder.OLD_TO_NEW -> getString(R.string.order_story_old)
                    null -> getString(R.string.order_story_new)
                }
                refreshData()
            }

            // Play order changes only the label; the list is not reloaded.
            typePlayOrder.observe(this@ChannelStoriesFragment) { typePlayOrder ->
                binding.viewSortOrder.textPlayOrder.text = when (typePlayOrder) {
                    TypePlayOrder.PLAY_TO_UP -> getString(R.string.play_order_story_to_up)
                    TypePlayOrder.PLAY_TO_DOWN -> getString(R.string.play_order_story_to_down)
                    null -> getString(R.string.play_order_story_to_down)
                }
            }
        }

        // Keeps the checkbox in step with the saved tab type, including values saved from
        // elsewhere.
        channelViewModel.typeTabListener.observe(this) { tabTypeSelected ->
            binding.chkStoryFilter.isSelected = tabTypeSelected == TabTypeSelected.TAB_UN_LISTENER
        }

        // First filter request; its result reaches storyFilters, which triggers the first page
        // load.
        channel?.let { channel ->
            channelViewModel.getFilters(channel.viewId)
        }

        // While a not-found error is pending, the list is emptied instead of filled.
        viewModel.stories.observeNonNull(this@ChannelStoriesFragment) { data ->
            if (channelViewModel.errorMessageNotFoundStory.value != null) {
                channelStoriesChannelAdapter.clearData()
                channelStoriesChannelAdapter.notifyDataSetChanged()
            } else {
                channel?.let { channel ->
                    data?.let { stories ->
                        ContinuousPlayData.setChannels(
                            source,
                            getChannelList(channel, stories.stories.toList())
                        )

                        // Load-more stays on only for a non-blank next token: "abc" keeps it on,
                        // while null, "" or "  " turn it off.
                        channelStoriesChannelAdapter.disableLoadMore(data.pagination?.nextPageToken == null || data.pagination?.nextPageToken?.isBlank() == true)
                        // Each emission fully replaces the adapter contents, so earlier pages stay
                        // visible only if the emitted value still holds them.
                        channelStoriesChannelAdapter.clearData()
                        channelStoriesChannelAdapter.addDataStoryList(
                            null,
                            stories.stories.toList(),
                            channel
                        )
                        channelStoriesChannelAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Filter labels always update. A fixed-month screen reloads every time, and the normal
        // screen reloads only when isFromBackStack reads false, so a value re-delivered after a
        // back-stack return does not reload.
        channelViewModel.selectFilters.observeNonNull(this) {
            val (filterType, month) = it

            binding.textStoryType.text = filterType
            binding.textStoryMonth.text = month

            if (fromToMonth != null) {
                refreshData(fromToMonth)
            } else {
                if (isFromBackStack.value == false) refreshData()
            }
        }

        channelViewModel.errorMessage.observeNonNull(this) { messageId ->
            context?.showDialogConfirm(getString(messageId))
            // Reset to null after showing, so a re-delivered value does not show the same dialog
            // again.
            channelViewModel.errorMessage.value = null
        }

        // This error is not reset here; backStackChangedListener clears it.
        channelViewModel.errorMessageNotFoundStory.observeNonNull(this) { messageId ->
            messageId?.let {
                context?.showDialogConfirm(getString(messageId))
            }
        }

        // Loading state is mirrored into the shared ChannelViewModel; the spinner stops only when
        // loading ends.
        viewModel.isLoading.observeNonNull(this) { isLoading ->
            if (isLoading) {
                channelViewModel.isLoading.set(true)
            } else {
                channelViewModel.isLoading.set(false)
                binding.refreshLayout.isRefreshing = false
            }
        }

        viewModel.errorMessage.observeNonNull(this) { messageId ->
            context?.showDialogConfirm(getString(messageId))
            viewModel.errorMessage.value = null
        }

        // Month and type selections feed analytics only; reloading goes through storyFilters.
        channelViewModel.selectedMonth.observeNonNull(this) { storyCountByMonth ->
            channel?.let { channel -> FirebaseUtil.logTapStoryMonthFilter(storyCountByMonth.period, channel) }
        }

        channelViewModel.selectedFilterType.observeNonNull(this) { typeFilter ->
            channel?.let { channel -> FirebaseUtil.logTapStoryTypeFilter(typeFilter.filterType, channel) }
        }

        // Any non-null filter result loads the first page; a null one is ignored.
        channelViewModel.storyFilters.observe(this) { result ->
            result?.let { loadStories() }
        }
    }

    override fun onItemTapStoryDetail(type: StoryChannelAdapter.ItemType?, item: Channel, channels: List<Channel>) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let { ChannelActivity.openStoryDetail(it, item, null, source) }
        // indexOf gives -1 when the story is not in the current list, which the log helpers send
        // as "1" minus one, that is "0"; a null list gives null and is sent as an empty string.
        val index = viewModel.stories.value?.stories?.indexOf(item.story)
        sendLogTapStoryCard(item, index, SCREEN_NAME)
    }

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        // A channel tap goes back instead of opening a new screen.
        activity?.onBackPressed()
        val index = viewModel.stories.value?.stories?.indexOf(item.story)
        sendLogTapIcon(item, index, SCREEN_NAME)
    }

    override fun onItemTapPlay(
        type: StoryChannelAdapter.ItemType?,
        item: Channel,
        checkPermissionPlayStoryStayPlus: Boolean,
        view: View
    ) {
        channelStoriesChannelAdapter.playFromSource(type, item, source)

        // The play count is added only when the adapter passes true for
        // checkPermissionPlayStoryStayPlus.
        if (checkPermissionPlayStoryStayPlus) viewModel.addPlayCount()

        val index = viewModel.stories.value?.stories?.indexOf(item.story)
        sendLogTapPlay(item, index, SCREEN_NAME)
    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        // Clipping goes through ChannelViewModel by story viewId; nothing happens when the item
        // has no story.
        item.story?.let { story -> channelViewModel.clipStory(story.viewId) }
        val index = viewModel.stories.value?.stories?.indexOf(item.story)
        sendLogTapClip(item, index, true, SCREEN_NAME)
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let { story -> channelViewModel.unClipStory(story.viewId) }
        val index = viewModel.stories.value?.stories?.indexOf(item.story)
        sendLogTapClip(item, index, false, SCREEN_NAME)
    }

    /**
     * isLoadMore false asks for the first page. The month range comes from the selected month's
     * period and is null on both ends when no month is selected.
     */
    private fun loadStories(isLoadMore: Boolean = false) {
        channel?.let { channel ->
            viewModel.loadDataFilteredStories(
                channelViewId = channel.viewId,
                isOnlyPublic = binding.chkStoryFilter.isSelected,
                type = channelViewModel.selectedFilterType.value,
                isLoadMore = isLoadMore,
                fromMonth = channelViewModel.selectedMonth.value?.period?.from,
                toMonth = channelViewModel.selectedMonth.value?.period?.to
            )
        }
    }

    /**
     * Does not load stories directly: it refetches filters, and the storyFilters observer then
     * loads. A non-null fromToMonth is passed to getFilters.
     */
    internal fun refreshData(fromToMonth: String? = null) {
        channel?.let { channel ->
            channelViewModel.getFilters(channel.viewId, fromToMonth)
        }
    }

    private fun sendLogTapClip(
        channel: Channel,
        itemPosition: Int?,
        isClip: Boolean,
        screenName: String,
        tapPlace: String = ""
    ) {
        // Position is logged 1-based, so 0 becomes "1", and null becomes an empty string.
        val index = itemPosition?.let { (it + 1).toString() } ?: ""

        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.TRUE_FALSE.value to if (isClip) 1 else 0,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace
        )

        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_CLIP.value, bundle)
        AdjustUtil.sendClipLog(userPreference, channel, screenName, isClip)
    }

    fun sendLogTapIcon(
        channel: Channel,
        itemPosition: Int?,
        screenName: String,
        tapPlace: String = ""
    ) {
        val index = itemPosition?.let { (it + 1).toString() } ?: ""

        var bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        // Only series channels, logged as PGC, get the story status and time fields;
        // setPgcStoryStatusAndTime returns the bundle that is sent.
        if (channel.isSeries) {
            bundle = FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                isPlayable = channel.story?.isPlayable == true,
                stayTicket = channel.stayTicketValid,
                playableExpired = channel.story?.playableExpired,
                isStay = channel.story?.isStay
            )
        }

        FirebaseUtil.sendEventLog(
            eventName = FirebaseUtil.EventName.TAP_LIST_PERSONALITY_ICON.value,
            bundle = bundle
        )
        AdjustUtil.sendChannelImpLog(
            userPreference = userPreference,
            channel = channel,
            screenName = screenName
        )
    }

    fun sendLogTapPlay(
        channel: Channel,
        itemPosition: Int?,
        screenName: String,
        playPlace: String = ""
    ) {
        val timeTotal =
            channel.story?.totalDurationStory()?.toFloat()
        val timePlay =
            channel.story?.totalMaxTimePlay()?.toFloat()
        // Milestone is the percent of the maximum play time over the total duration, rounded: 50
        // of 200 gives 25. A missing play time gives 0, and 0 over 0 is NaN, which also gives 0.
        val milestone = timePlay?.let {
            val value = (it / (timeTotal ?: 0F)) * 100

            if (value.isNaN()) 0 else value.roundToInt()
        } ?: 0
        val index = itemPosition?.let { (it + 1).toString() } ?: ""

        var bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.MILESTONE.value to milestone,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.PLAY_PLACE.value to playPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        if (channel.isSeries) {
            bundle = FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                isPlayable = channel.story?.isPlayable == true,
                stayTicket = channel.stayTicketValid,
                playableExpired = channel.story?.playableExpired,
                isStay = channel.story?.isStay
            )
        }

        FirebaseUtil.sendEventLog(
            eventName = FirebaseUtil.EventName.TAP_LIST_PLAY_BUTTON.value,
            bundle = bundle
        )
        AdjustUtil.sendPlayLog(
            userPreference = userPreference,
            channel = channel,
            screenName = screenName
        )
    }

    fun sendLogTapStoryCard(
        channel: Channel,
        itemPosition: Int?,
        screenName: String,
        tapPlace: String = ""
    ) {
        val index = itemPosition?.let { (it + 1).toString() } ?: ""

        var bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        // Same series-only enrichment as the other tap logs before the story-card event is sent.
        if (channel.isSeries) {
            bundle = FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                isPlayable = channel.story?.isPlayable == true,
                stayTicket = channel.stayTicketValid,
                playableExpired = channel.story?.playableExpired,
                isStay = channel.story?.isStay
            )
        }

        FirebaseUtil.sendEventLog(
            eventName = FirebaseUtil.EventName.TAP_LIST_STORYCARD.value,
            bundle = bundle
        )
        AdjustUtil.sendStoryImpLog(
            userPreference = userPreference,
            channel = channel,
            screenName = screenName
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter and scroll listeners lets the old view hierarchy go.
        binding.recycler.apply {
            adapter = null
            clearOnScrollListeners()
        }
        btnScrollUp = null
        parentFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
        unRegisterStoriesActionBroadcast()
        super.onDestroyView()
        // Posted after super, so it lands after the view is gone; onViewReady posts false again
        // when a new view is ready.
        isFromBackStack.postValue(true)
    }

    /**
     * Does nothing when no receiver is held. The field is cleared even without a context, so the
     * next register call creates a new receiver.
     */
    fun unRegisterStoriesActionBroadcast() {
        storyBroadCastReceiver?.let { broadcast ->
            context?.let {
                StoryBroadCastReceiver.unRegisterStoryBroadCast(it, broadcast)
            }
            storyBroadCastReceiver = null
        }
    }

    /**
     * Starts false, so the first filter emission reloads.
     */
    private val isFromBackStack = MutableLiveData(false)

    /**
     * Registers only when a context exists and no receiver is held. Like, clip and follow events
     * update the adapter rows and then call the matching optional callback. initViews passes no
     * callbacks, so there onUpdateHistory does nothing.
     */
    fun registerStoriesActionBroadcast(
        callBackActionClipped: (() -> Unit)? = null,
        callBackActionFollowed: (() -> Unit)? = null,
        callBackActionUpdateHistory: (() -> Unit)? = null,
        callBackActionLiked: (() -> Unit)? = null
    ) {
        context?.let { context ->
            if (storyBroadCastReceiver == null) {
                storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                    context = context,
                    storyActionListener = object : StoryBroadCastReceiver.StoryActionListener {
                        override fun onLiked(storyId: String) {
                            channelStoriesChannelAdapter.updateLike(storyId, true)
                            callBackActionLiked?.invoke()
                        }

                        override fun onUnLiked(storyId: String) {
                            channelStoriesChannelAdapter.updateLike(storyId, false)
                            callBackActionLiked?.invoke()
                        }

                        override fun onClipped(storyId: String) {
                            channelStoriesChannelAdapter.updateClip(storyId, true)
                            callBackActionClipped?.invoke()
                        }

                        override fun onUnClipped(storyId: String) {
                            channelStoriesChannelAdapter.updateClip(storyId, false)
                            callBackActionClipped?.invoke()
                        }

                        override fun onFollowed(channelId: String) {
                            channelStoriesChannelAdapter.updateFollow(channelId, true)
                            callBackActionFollowed?.invoke()
                        }

                        override fun onUnFollowed(channelId: String) {
                            channelStoriesChannelAdapter.updateFollow(channelId, false)
                            callBackActionFollowed?.invoke()
                        }

                        override fun onUpdateHistory() {
                            callBackActionUpdateHistory?.invoke()
                        }
                    }
                )
            }
        }

    }

    companion object {
        private const val SCREEN_NAME = "all_storylist"

        /**
         * The one play-start source used for the adapter, the continuous-play queue, story detail
         * and playback.
         */
        private val source = VoiceAudioService.PlayStartSource.CHANNEL_STORY_ALL

        private const val ARG_CHANNEL = "CHANNEL"
        private const val ARG_FROM_TO_MONTH = "FROM_TO_MONTH"

        /**
         * getInstance opens the normal filterable list.
         */
        fun getInstance(channel: Channel) = ChannelStoriesFragment().applyArguments {
            putSerializable(ARG_CHANNEL, channel)
        }

        /**
         * The month string is kept as fromToMonth and passed to getFilters on every reload.
         */
        fun getInstanceFiltered(channel: Channel, month: String) =
            ChannelStoriesFragment().applyArguments {
                putSerializable(ARG_CHANNEL, channel)
                putString(ARG_FROM_TO_MONTH, month)
            }
    }
}
