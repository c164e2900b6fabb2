/*
 * Shows a paged list of clipped stories for the CLIP_UN_LISTEN play source inside the library
 * screen, where rows can be played, opened, clipped or unclipped. The view model loads pages, and
 * each result in dataListChannels goes both to the adapter and to ContinuousPlayData under the
 * same source, so playback follows this list. Clip and unclip requests go through the shared
 * BasePlayerAppViewModel. Its success events reload the list, and its error events roll back the
 * row's clip state. Subscriptions gathered in onObserverListener are released in onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.library.tabunlistener

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenerClippedBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.getNumberActivity
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabUnListenerClippedFragment :
    ChannelStoriesSupportFragment<FragmentTabUnlistenerClippedBinding, TabUnListenerClippedViewModel>() {
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * Activity-scoped, so clip and unclip results raised from other screens also reach this
     * fragment.
     */
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    private val soundModel: SoundModel by inject()

    override val viewModel: TabUnListenerClippedViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_tab_unlistener_clipped

    override fun enableButtonScroll(): Boolean = true

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    private fun initView(){
        binding.rvUnListen.run {
            layoutManager = LinearLayoutManager(context)
            channelStoriesChannelAdapter =
                StoryChannelAdapter(
                    SOURCE,
                    this@TabUnListenerClippedFragment,
                    null
                )
            adapter = channelStoriesChannelAdapter
            recycleView = this

            //事件滚动
            recycleView = binding.rvUnListen

            //按钮回到顶部
            btnScrollUp = binding.btnScrollUp

            // Reaching the end of the list asks for more with the flag set to true, while
            // refreshes call the loader with no argument.
            channelStoriesChannelAdapter.setEnableLoadMore(binding.rvUnListen) { _, _, _ ->
                viewModel.loadDataClippedUnListener(true)
            }
        }

        onRefreshData()

        // The reload runs only when getNumberActivity reports more than one activity; a null
        // context counts as 0, so nothing reloads.
        registerStoriesActionBroadcast({
            if (context?.getNumberActivity()?:0 > 1) {
                onRefreshData()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        // Clearing after unsubscribing keeps a recreated view from unsubscribing stale entries a
        // second time.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    override fun onObserverListener() {
        // Events flagged isFromClipped are ignored here; any other clip success reloads the list.
        baseViewModel.storyClippedSuccessLiveData.observeNonNull(this) { item ->
            if(!item.isFromClipped){
                viewModel.loadDataClippedUnListener()
            }
        }
        baseViewModel.storyUnClippedSuccessLiveData.observeNonNull(this) { item ->
            if(!item.isFromClipped) {
                viewModel.loadDataClippedUnListener()
            }
        }
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) { item ->
            channelStoriesChannelAdapter.updateClip(item, false, true)
            // LiveData hands its last value to new observers, so resetting it to null stops the
            // same error from being applied again after the view is recreated.
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }
        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) { item ->
            channelStoriesChannelAdapter.updateClip(item, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }
        viewModel.dataListChannels.observe(this) { channels ->
            channels?.let {
                it.channels?.let { channels ->
                    ContinuousPlayData.setChannels(
                        SOURCE,
                        channels.toList()
                    )
                    // A null or blank nextPageToken marks the last page, so load-more is turned
                    // off.
                    channelStoriesChannelAdapter.disableLoadMore(it.pagination?.nextPageToken.isNullOrBlank())
                    channelStoriesChannelAdapter.addAllData(channels.toList())
                }
                // This is checked after the page is added, so the flag is true only when the
                // adapter holds no rows at all.
                viewModel.isCompleteListener.set(channelStoriesChannelAdapter.data.isEmpty())

            }
        }

        viewModel.isLoading.observe(this) {
            it?.let {
                mainViewModel.showOrHideLoading(it)
                // Once loading ends, the parent's pull-to-refresh spinner is stopped, but only
                // when the parent is a LibraryFragment.
                if(!it) {
                    (parentFragment as? LibraryFragment)?.binding?.refreshLayout?.isRefreshing = false
                }
            }
        }
        // Seek bar changes refresh the adapter's max play time; errors are swallowed by the empty
        // handler.
        subscriptions.add(voiceAudioService.seekBarProgressChange.subscribe({
            channelStoriesChannelAdapter.updateMaxPlayTime()
        }, {}))
    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.clipStory(it.viewId, true)
        }
        // The position is the item's index in the current response, for example 2 for the third
        // row. It is null when no data has loaded and -1 when the item is absent.
        val position =(viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item)
        sendLogTapClip(item, position, true, SCREEN_NAME)

    }

    override fun onItemTapStoryDetail(
        type: StoryChannelAdapter.ItemType?,
        item: Channel,
        channels: List<Channel>
    ) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let { ChannelActivity.openStoryDetail(it, item, null, SOURCE) }
        val position =(viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item)
        sendLogTapStoryCard(item, position, SCREEN_NAME)
    }

    override fun onItemTapPlay(
        type: StoryChannelAdapter.ItemType?,
        item: Channel,
        isFirstTime: Boolean,
        itemBtnPlay: View
    ) {
        // Passing SOURCE ties playback to the list stored in ContinuousPlayData for this screen.
        channelStoriesChannelAdapter.playFromSource(type, item, SOURCE)
        // The play count is raised only on an item's first play, not on resume.
        if (isFirstTime) {
            baseViewModel.addPlayCount()
        }
        val position =(viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item)
        sendLogTapPlay(item, position, SCREEN_NAME)
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.unClipStory(it.viewId, true)
        }
        val position =(viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item)
        sendLogTapClip(item, position, false, SCREEN_NAME)
    }

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let { ChannelActivity.openChannelDetail(it, item) }
        val position =(viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item)
        sendLogTapIcon(item, position, SCREEN_NAME)
    }

    override fun setUpView(view: View) {
        initView()
    }

    /**
     * Loads without the load-more flag; this path is used on first setup and by the stories
     * broadcast.
     */
    fun onRefreshData() {
        viewModel.loadDataClippedUnListener()
    }

    companion object {
        private const val SCREEN_NAME = "clip"

        /**
         * The same source is used for the adapter, ContinuousPlayData and story detail, so all
         * three refer to one list.
         */
        private val SOURCE = VoiceAudioService.PlayStartSource.CLIP_UN_LISTEN
    }
}
