/*
 * Shows every clipped story in a paged recycler list, fed by TabAllClippedViewModel and drawn by a
 * StoryChannelAdapter that initView builds and that the observers and tap handlers then use. Clip
 * and unclip results posted to the activity-shared BasePlayerAppViewModel reload the list, and
 * their errors roll back the row's clip state. Taps open channel or story screens, start playback
 * or change a clip, then log the row's position under SCREEN_NAME. Broadcast receivers and Rx
 * subscriptions made here are released in onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.library.taball

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.databinding.FragmentTabAllClippedBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.ui.main.library.LibraryViewModel
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabAllClippedFragment : ChannelStoriesSupportFragment<FragmentTabAllClippedBinding, TabAllClippedViewModel>() {

    override fun enableButtonScroll(): Boolean {
        return true
    }

    override val viewModel: TabAllClippedViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so results posted from other screens reach this tab.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    private val soundModel: SoundModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_all_clipped
    }

    override fun setBindingLayout() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        // Successes flagged isFromClipped are skipped; any other clip success reloads the list
        // from its first page.
        baseViewModel.storyClippedSuccessLiveData.observeNonNull(this) {
            if (!it.isFromClipped) {
                viewModel.loadDataAllClipped(isRefresh = true)
            }
        }

        baseViewModel.storyUnClippedSuccessLiveData.observeNonNull(this) {
            if (!it.isFromClipped) {
                viewModel.loadDataAllClipped(isRefresh = true)
            }
        }

        // Posting null afterwards clears the stored error, so a LiveData observed again later does
        // not deliver the same failure a second time.
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, false, true)
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }

        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
            // Same rollback as the clip error above, with the opposite flag for the unclip case.
            channelStoriesChannelAdapter.updateClip(it, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }

        viewModel.dataListChannels.observe(
            this,
            Observer<ResponseValueChannels?> {
                it?.let<ResponseValueChannels, Unit> { responseValue ->
                    responseValue.channels?.let {
                        // The view model holds every page loaded so far, and the adapter below
                        // replaces its rows with them.
                        ContinuousPlayData.setChannels(source, it.toList())
                        // A null or blank nextPageToken, e.g. "" on the last page, turns further
                        // load-more requests off.
                        channelStoriesChannelAdapter.disableLoadMore(responseValue.pagination?.nextPageToken.isNullOrBlank())
                        channelStoriesChannelAdapter.addAllData(it.toList())
                    }
                    // Emptiness is judged on the adapter's rows, and is updated even when the
                    // response has no channels.
                    viewModel.isEmptyClipped.set(channelStoriesChannelAdapter.data.isEmpty())
                    // libraryViewModel is null when the parent is not a LibraryFragment, and then
                    // the parent is not told.
                    libraryViewModel?.isEmptyClip?.postValue(channelStoriesChannelAdapter.data.isEmpty())
                }
            }
        )
        // Loading drives the activity-wide indicator, and the end of a load stops the parent's
        // pull-to-refresh spinner.
        viewModel.isLoading.observe(
            this,
            Observer<Boolean?> {
                it?.let {
                        isLoading ->
                    mainViewModel.showOrHideLoading(isLoading)
                    if (!isLoading) {
                        (parentFragment as? LibraryFragment)?.binding?.refreshLayout?.isRefreshing = false
                    }
                }
            }
        )
        // Each seek-bar progress event refreshes the rows' maximum play time; errors on the stream
        // are ignored.
        val seekBarChanged = voiceAudioService.seekBarProgressChange.subscribe({
            channelStoriesChannelAdapter.updateMaxPlayTime()
        }, { })
        // Kept so onDestroyView can unsubscribe it.
        subscriptions.add(seekBarChanged)
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        // Built with the CLIP_ALL source, the same one passed to ContinuousPlayData and to
        // playback, so all of them name this tab as the origin.
        channelStoriesChannelAdapter = StoryChannelAdapter(
            source,
            this,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            true,
            false
        )
        binding.recycler.adapter = channelStoriesChannelAdapter

        // Handed to the base class fields, which the scroll-up button relies on.
        recycleView = binding.recycler
        btnScrollUp = binding.btnScrollUp

        // The callback ignores its three arguments and always asks for the next page.
        channelStoriesChannelAdapter.setEnableLoadMore(
            binding.recycler
        ) { _, _, _ -> viewModel.loadDataAllClipped(isLoadMore = true) }

        viewModel.loadDataAllClipped(isRefresh = true)
        // Each stories-action broadcast scrolls back to the top and reloads, unless a tap here
        // cleared the flag.
        registerStoriesActionBroadcast({
            // A clip change made from this tab clears the flag, so that one broadcast is skipped
            if (viewModel.isNeedRefresh.get() == true) {
                binding.recycler.smoothScrollToTop()
                onRefreshData()
            }
            // Re-armed after every broadcast, whether or not it was skipped.
            viewModel.isNeedRefresh.set(true)
        })
    }

    override fun setUpView(view: View) {
        initView()
    }

    override fun onItemTapChannelDetail(
        adapterType: StoryChannelAdapter.ItemType?,
        channel: Channel
    ) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let { ChannelActivity.openChannelDetail(it, channel) }
        // The index is null before any data arrives and -1 when the channel is not in the loaded
        // list.
        val index = viewModel.dataListChannels.value?.channels?.indexOf(channel)
        sendLogTapIcon(channel, index, SCREEN_NAME)
    }

    override fun onItemTapStoryDetail(
        adapterType: StoryChannelAdapter.ItemType?,
        channel: Channel,
        channels: List<Channel>
    ) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(
                it,
                channel,
                null,
                source
            )
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(channel)
        sendLogTapStoryCard(channel, index, SCREEN_NAME)
    }

    override fun onItemTapPlay(
        adapterType: StoryChannelAdapter.ItemType?,
        story: Channel,
        isPlaying: Boolean,
        view: View
    ) {
        // The play count only grows when the tap starts playback.
        if (isPlaying) baseViewModel.addPlayCount()
        channelStoriesChannelAdapter.playFromSource(
            adapterType,
            story,
            source
        )
        val index = viewModel.dataListChannels.value?.channels?.indexOf(story)
        sendLogTapPlay(story, index, SCREEN_NAME)
    }

    /**
     * Channels without a story send no clip request, yet the tap is still logged as a clip.
     */
    override fun onItemTapClip(adapterType: StoryChannelAdapter.ItemType?, channel: Channel) {
        channel.story?.let {
            baseViewModel.clipStory(it.viewId, true)
            // Cleared so the broadcast caused by this clip does not reload and scroll the list.
            viewModel.isNeedRefresh.set(false)
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(channel)
        sendLogTapClip(channel, index, true, SCREEN_NAME)
    }

    override fun onItemTapUnClip(adapterType: StoryChannelAdapter.ItemType?, channel: Channel) {
        channel.story?.let {
            baseViewModel.unClipStory(it.viewId, true)
            viewModel.isNeedRefresh.set(false)
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(channel)
        sendLogTapClip(channel, index, false, SCREEN_NAME)
    }

    /**
     * The list is cleared after unsubscribing, so a recreated view starts with no stale
     * subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    /**
     * Reloads from the first page; used by the broadcast handler.
     */
    fun onRefreshData() {
        viewModel.loadDataAllClipped(isRefresh = true)
    }

    companion object {
        /**
         * One play source for every instance of this tab.
         */
        private val source = VoiceAudioService.PlayStartSource.CLIP_ALL
        const val SCREEN_NAME = "clip"
    }

    /**
     * Resolved on first use and then cached, so a null from a missing LibraryFragment parent stays
     * null; scoped to the parent so both fragments share one LibraryViewModel.
     */
    private val libraryViewModel by lazy {
        (parentFragment as? LibraryFragment)?.let {
            ViewModelProvider(it).get(LibraryViewModel::class.java)
        }
    }
}
