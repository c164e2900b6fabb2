/*
 * Shows a paged list of channels for the sub category stored in the fragment arguments. The first
 * page is requested from initViews and later pages come through the adapter's load-more callback.
 * Results arrive through the view model's LiveData, which feeds the adapter and an impression log,
 * while three audio-service streams refresh the rows; those subscriptions are kept in one list and
 * disposed in onDestroyView. A scroll-up button is shown and hidden by two runnables on a
 * main-thread handler, driven by scroll direction, scroll state and two flags set when the button
 * is tapped. Item taps start playback or open detail screens, and each tap sends an analytics
 * event.
 */
package jp.jaldavel.app.player.ui.channel.category

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import hu.akarnokd.rxjava.interop.RxJavaInterop

import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.hideKeyboardForContext
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.fadeOutAndHide
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleAnimated
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentCategoryChannelsBinding
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.SubCategory
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.category.adapter.CategoryChannelsAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.coloredStatusBarMode
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.observeNonNull

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

import rx.Subscription

/**
 * Lists the channels of the sub category passed in the arguments.
 */
class CategoryChannelsFragment : BaseFragment<FragmentCategoryChannelsBinding,
        CategoryChannelsViewModel>(),
    CategoryChannelsAdapter.CategoryChannelItemListener {

    /**
     * Resolved on first access from the MAIN_CATEGORY argument; the safe cast yields null when
     * arguments are missing or hold another type, and only its id is used, in playback and logs.
     */
    private val mainCategory: Category? by lazy {
        arguments?.getSerializable("MAIN_CATEGORY") as? Category
    }
    private lateinit var categoryChannelsAdapter: CategoryChannelsAdapter
    /**
     * Both runnables below are posted to this handler and cancelled from the scroll listener, so
     * at most the latest show or hide request takes effect.
     */
    private val handlerHiddenView: Handler = Handler(Looper.getMainLooper())
    /**
     * Hides the button after scrolling has been idle for 1500 ms and ends any button-started
     * scroll mode, so later upward scrolls can show the button again.
     */
    private val runnableHiddenViewScrollUp = Runnable {
        btnScrollUp?.fadeOutAndHide()
        flagClickScrollingUp = false
    }
    /**
     * clearAnimation cancels a running fade-out first, so the button is not hidden again by an
     * animation still in progress.
     */
    private val runnableShowScrollViewUp = Runnable {
        btnScrollUp?.clearAnimation()
        btnScrollUp?.setVisible()
    }
    /**
     * True from a tap on the button until the smooth scroll settles or the user scrolls downward;
     * while set, upward scrolling does not re-show the button and idle does not schedule the hide.
     */
    private var flagClickScrollingUp = false
    private var currentScrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Held separately from the binding and set to null in onDestroyView, so runnables that fire
     * after the view is gone hit the null-safe calls and do nothing.
     */
    private var btnScrollUp: View? = null
    /**
     * Lets the flag above survive one IDLE event after a tap: the first IDLE only clears this
     * field and the second IDLE clears flagClickScrollingUp.
     */
    private var firstCheckStateIdeAutoScroll = false
    private val subscriptions = ArrayList<Subscription>()
    private val subCategory: SubCategory? by lazy {
        arguments?.getSerializable("SUB_CATEGORY") as? SubCategory
    }

    /**
     * Read from the application object on every access instead of being cached in the fragment.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService

    private val soundModel: SoundModel by inject()
    private val userPreference: UserPreference by inject()

    private val channelViewModel: ChannelViewModel by sharedViewModel()

    /**
     * Set in onDestroyView and reset in setBindingLayout via postValue. A posted value is applied
     * in a later main-thread pass, so a view rebuilt from the back stack can still read true in
     * initViews and skip reloading data.
     */
    private val isFromBackStack = MutableLiveData(false)

    override val viewModel: CategoryChannelsViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_category_channels

    override fun onViewReady(view: View) {
        initViews()
        addSubscriptions()
    }

    private fun initViews() {
        activity?.coloredStatusBarMode(isDark = true)
        // The load-more callback passes true as the second argument, which marks the request as a
        // following page. The first load from requestLoadData omits it.
        categoryChannelsAdapter = CategoryChannelsAdapter(this)
        categoryChannelsAdapter.apply {
            setEnableLoadMore(binding.rvCategoryChannels) { _, _, _ ->
                subCategory?.let {
                    viewModel.getChannelsAssociatedWithCategory(it, true)
                }
            }
        }
        binding.rvCategoryChannels.apply {
            adapter = categoryChannelsAdapter
            setHasFixedSize(true)
            // Item animations are turned off and up to 20 off-screen rows are kept cached.
            setItemViewCacheSize(20)
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Stored so onScrolled can tell a moving list from an idle one.
                    currentScrollState = newState
                    // Settling cancels both pending runnables. Outside a button-started scroll it
                    // schedules the delayed hide.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                        handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                        if (flagClickScrollingUp) {
                            if (!firstCheckStateIdeAutoScroll) {
                                flagClickScrollingUp = false
                            } else firstCheckStateIdeAutoScroll = false
                        } else {
                            handlerHiddenView.postDelayed(runnableHiddenViewScrollUp, 1500L)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerView.layoutManager?.let { layoutManager ->
                        val firstItemPosition =
                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // A positive dy means the content moves toward its end; any such movement
                        // ends the button-started scroll mode.
                        val isReachTop = dy > 0
                        if (isReachTop) flagClickScrollingUp = false
                        // Shows the button 200 ms later only while the list is moving upward, is
                        // not idle, was not started by the button, and its first visible row is at
                        // position 2 or more. For example, reaching position 1 falls to the else
                        // branch and hides the button.
                        if (dy < 0 && currentScrollState != RecyclerView.SCROLL_STATE_IDLE
                            && !flagClickScrollingUp && firstItemPosition > 1
                        ) {
                            handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                            handlerHiddenView.postDelayed(runnableShowScrollViewUp, 200L)
                        } else {
                            // Any other scroll cancels a pending show and hides the button with
                            // animation.
                            handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                            binding.btnScrollUp.apply {
                                setVisibleAnimated(false)
                            }
                        }
                    }
                }
            })
        }
        this.btnScrollUp = binding.btnScrollUp
        binding.btnScrollUp.apply {
            setOnClickListener {
                // Both flags are set before scrolling so the scroll callbacks skip showing the
                // button during the automatic scroll.
                flagClickScrollingUp = true
                firstCheckStateIdeAutoScroll = true
                binding.rvCategoryChannels.smoothScrollToTop()
            }
        }
        binding.toolbar.apply {
            btnLeft.setOnClickListener {
                // Throttled taps are ignored so repeated taps do not trigger several back presses.
                if (ClickGuard.isThrottled()) return@setOnClickListener
                activity?.onBackPressed()
            }
            title.text = subCategory?.name
        }
        // Only loads when the view is not being rebuilt from the back stack.
        if (isFromBackStack.value == false) {
            requestLoadData() // Init data on adapter
        }
    }

    override fun setBindingLayout() {
        binding.apply {
            vm = viewModel
            lifecycleOwner = this@CategoryChannelsFragment
        }
        // Marks the next view creation as a fresh one unless onDestroyView posts true again.
        isFromBackStack.postValue(false)
    }

    override fun onObserverListener() {
        // Mirrors this screen's loading state into the shared activity view model.
        viewModel.isLoading.observeNonNull(this) {
            channelViewModel.isLoading.set(it)
        }
        // Any emission stops loading. A non-null value is a string resource id shown in a confirm
        // dialog.
        viewModel.errorEmptyData.observe(this) {
            viewModel.isLoading.postValue(false)
            it?.let { id ->
                context?.showDialogConfirm(getString(id))
            }
        }
        // Load-more is disabled when the page has no usable next-page token, because the check
        // treats null and blank alike. The page's channels go to the adapter and the impression
        // log.
        viewModel.categoryChannelsLiveData.observeNonNull(this) { value ->
            categoryChannelsAdapter.disableLoadMore(value.pagination?.nextPageToken.isNullOrBlank())
            categoryChannelsAdapter.addAllData(value.channels)
            sendChannelCategoryLog(value.channels)
        }
    }

    /**
     * The first two streams are converted to RxJava 1 subscriptions through the interop library so
     * all three share one list. Errors are swallowed, and each event refreshes the adapter rows or
     * the max play time.
     */
    private fun addSubscriptions() {
        subscriptions.apply {
            add(
                RxJavaInterop.toV1Subscription(
                    voiceAudioService.playbackState
                        .subscribe(
                            {
                                categoryChannelsAdapter.notifyItems()
                            }, {
                                // Do nothing
                            }
                        )
                )
            )
            add(
                RxJavaInterop.toV1Subscription(
                    voiceAudioService.playWhenReady
                        .subscribe(
                            { categoryChannelsAdapter.notifyItems() },
                            { /* Do nothing */ }
                        )
                )
            )
            add(
                voiceAudioService.seekBarProgressChange
                    .subscribe(
                        {
                            categoryChannelsAdapter.updateMaxPlayTime()
                        },
                        { /* Do nothing */ }
                    )
            )
        }
    }

    /**
     * Starts playback of the tapped channel with the given source and both category ids, passing
     * CHANNEL as the screen name, and then logs the tap with its index.
     */
    override fun tapPlayButton(
        item: Channel,
        segmentIndexInSearchChannel: Int,
        source: VoiceAudioService.PlayStartSource,
        screenName: FirebaseUtil.ScreenName
    ) {
        voiceAudioService.play(
            null,
            null,
            item,
            0,
            source,
            FirebaseUtil.ScreenName.CHANNEL,
            mainCategory?.id,
            subCategory?.id
        )
        sendTapPlayButtonLog(item, segmentIndexInSearchChannel)
    }

    /**
     * Move to screen channel
     * @param item is click channel
     * @param positionChannel is position of channel click on recyclerview
     */
    override fun moveToChannelDetail(item: Channel, positionChannel: Int) {
        // Log tap personality item in channel category
        sendTapPersonalityIconLog(item, positionChannel)

        // Plays the channel sound effect before the detail screen opens. Nothing is opened when
        // the fragment has no activity.
        soundModel.playEffect(SoundModel.Effect.CHANNEL)

        activity?.let { channelContext ->
            ChannelActivity.openChannelDetail(channelContext, item)
        }
    }

    /**
     * Logs the tap and plays the story effect before opening the story detail for the same
     * channel.
     */
    override fun moveToStoryDetail(item: Channel, positionChannel: Int) {
        sendTapStoryCardLog(item, positionChannel)
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let { storyContext ->
            ChannelActivity.openStoryDetail(storyContext, item)
        }
    }

    /**
     * Without a network the screen is left through a back press. Otherwise the first page is
     * requested only if a sub category was passed.
     */
    private fun requestLoadData() {
        context?.handleFunctionWhenNeedNetwork(
            onNetworkUnavailable = {
                activity?.onBackPressed()
            },
            function = {
                subCategory?.let {
                    viewModel.getChannelsAssociatedWithCategory(it)
                }
            }
        )
    }

    /**
     * Subscriptions are disposed before the adapter is detached, so audio events stop reaching it.
     * The back-stack flag is posted here so the next initViews can skip loading.
     */
    override fun onDestroyView() {
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
        context?.hideKeyboardForContext()
        isFromBackStack.postValue(true)
        binding.rvCategoryChannels.adapter = null
        btnScrollUp = null
        super.onDestroyView()
    }

    /**
     * Sends [FirebaseUtil.EventName.IMPS_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON]
     * once per segment of the shown story ids
     */
    private fun sendChannelCategoryLog(channels: List<Channel?>) {
        // One timestamp is shared by every segment of a batch as its SEGMENT_UID, while
        // SEGMENT_INDEX counts the segments from 1.
        val segmentIndex = System.currentTimeMillis()
        // A null channel, story or id adds the text "null", because toString on a null receiver
        // returns that string.
        val storyList = ArrayList<String>(channels.size)
        channels.forEach { channel ->
            storyList.add(channel?.story?.id.toString())
        }
        FirebaseUtil.separateEachParameter(storyList).forEachIndexed { index, segmentList ->
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.IMPS_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.CHANNEL_CATEGORY_ID.value to mainCategory?.id,
                    FirebaseUtil.ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategory?.id,
                    FirebaseUtil.ParamKey.STORY_LIST.value to segmentList.joinToString(),
                    FirebaseUtil.ParamKey.SEGMENT_UID.value to segmentIndex,
                    FirebaseUtil.ParamKey.SEGMENT_INDEX.value to index + 1
                )
            )
        }
    }

    /** Sends [FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_STORYCARD] */
    private fun sendTapStoryCardLog(channel: Channel, positionChannel: Int) {
        // INDEX is the adapter position plus one, so the first row logs 1.
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_STORYCARD.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.INDEX.value to positionChannel + 1,
                FirebaseUtil.ParamKey.CHANNEL_CATEGORY_ID.value to mainCategory?.id,
                FirebaseUtil.ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategory?.id,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name
            )
        )
    }

    /**
     * Sends [FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON] */
    private fun sendTapPersonalityIconLog(channel: Channel, positionChannel: Int) {
        // Same parameters as the story card event, with INDEX also counted from 1.
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.INDEX.value to positionChannel + 1,
                FirebaseUtil.ParamKey.CHANNEL_CATEGORY_ID.value to mainCategory?.id,
                FirebaseUtil.ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategory?.id,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name
            )
        )
    }

    /** Sends [FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_PLAY_BUTTON]
     * with the played share of the story in percent as milestone
     */
    private fun sendTapPlayButtonLog(channel: Channel, positionChannel: Int) {
        // The milestone is maxTime divided by the duration, times 100, rounded. For example, 50
        // over 200 gives 25. A missing maxTime gives 0, a missing duration divides by zero, and 0
        // over 0 gives NaN, which maps to 0.
        val minDuration = channel.story?.totalDurationStory()?.toFloat()
        val maxTime = channel.story?.totalMaxTimePlay()?.toFloat()
        val milestoneTemp = maxTime?.div((minDuration ?: 0F))?.times(100)
        val checkMilestoneFloat: Float = milestoneTemp ?: 0F
        // A positive maxTime over a zero duration gives infinity, which Math.round turns into
        // Int.MAX_VALUE.
        val milestone: Int = if (!checkMilestoneFloat.isNaN()) {
            val roundCheckMilestone = Math.round(checkMilestoneFloat)
            roundCheckMilestone
        } else {
            0
        }
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_SEARCH_CHANNEL_CATEGORY_PLAY_BUTTON.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.INDEX.value to positionChannel + 1,
                FirebaseUtil.ParamKey.MILESTONE.value to milestone,
                FirebaseUtil.ParamKey.CHANNEL_CATEGORY_ID.value to mainCategory?.id,
                FirebaseUtil.ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategory?.id,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name
            )
        )
    }

    companion object {
        /**
         * Stores both models as serializable arguments under the keys read by the lazy properties.
         * With the null defaults, no title is shown and no data is requested.
         */
        fun getInstance(mainCategory: Category? = null, subCategory: SubCategory? = null): CategoryChannelsFragment =
            CategoryChannelsFragment().withArgs {
                putSerializable("MAIN_CATEGORY", mainCategory)
                putSerializable("SUB_CATEGORY", subCategory)
            }
    }
}
