/*
 * Shows the user's liked stories as a paged list inside the library screen, and turns taps on its
 * rows into playback, navigation, clip changes and tap logs. initView builds the adapter, asks the
 * view model for the first page and wires load-more to fetch further pages. onObserverListener
 * receives each result and passes its channels to ContinuousPlayData and the adapter. It reports
 * whether the list is empty both to this fragment's view model and to the parent's
 * LibraryViewModel. Loading state drives the shared loading indicator and the parent's refresh
 * spinner, and onDestroyView releases the broadcast receiver and the subscriptions set up earlier.
 */
package jp.jaldavel.app.player.ui.main.library.tablike

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTabLikeBinding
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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabLikeFragment :
    ChannelStoriesSupportFragment<FragmentTabLikeBinding, TabLikeViewModel>() {

    override val viewModel by viewModel<TabLikeViewModel>()

    private val mainViewModel by sharedViewModel<MainViewModel>()

    private val baseViewModel by sharedViewModel<BasePlayerAppViewModel>()

    private val soundModel: SoundModel by inject()

    /**
     * Resolved on first use and scoped to the parent fragment. It is null when the parent is not a
     * LibraryFragment, and then emptiness reaches only this fragment's own view model.
     */
    private val libraryViewModel by lazy {
        (parentFragment as? LibraryFragment)?.let {
            ViewModelProvider(it).get(LibraryViewModel::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_like

    override fun enableButtonScroll(): Boolean = true

    override fun setUpView(view: View) {
        initView()
    }

    private fun initView() {
        binding.recycler.apply {
            layoutManager =
                LinearLayoutManager(context)
            // The same LIBRARY_LIKE source goes to the adapter, ContinuousPlayData, playback and
            // the story detail screen, so all of them treat play as started from this list.
            channelStoriesChannelAdapter =
                StoryChannelAdapter(source, this@TabLikeFragment, null)
            adapter = channelStoriesChannelAdapter
        }
        recycleView = binding.recycler
        btnScrollUp = binding.btnScrollUp
        // The load-more callback ignores its three arguments and always asks for the next page,
        // while the call below loads the first page without load-more.
        channelStoriesChannelAdapter.setEnableLoadMore(binding.recycler) { _, _, _ ->
            viewModel.getLikedStories(isLoadMore = true)
        }
        viewModel.getLikedStories()

        // When a like action is broadcast, the list scrolls back to the top and is reloaded from
        // the first page.
        registerStoriesActionBroadcast(callBackActionLiked = {
            binding.recycler.let { it.smoothScrollToTop() }
            onRefreshData()
        })
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        viewModel.dataLikedStories.observe(this) {
            it?.apply {
                this.channels?.let { channel ->
                    ContinuousPlayData.setChannels(source, channel.toMutableList())
                    // A null or blank next-page token marks the last page, so load-more is turned
                    // off before the rows are replaced.
                    channelStoriesChannelAdapter.disableLoadMore(this.pagination?.nextPageToken.isNullOrBlank())
                    channelStoriesChannelAdapter.addAllData(
                        channel.toMutableList()
                    )
                }
                // Emptiness is taken from the adapter's rows after they are replaced.
                viewModel.isEmptyLike.set(channelStoriesChannelAdapter.data.isEmpty())
                // postValue hands the value over to the main thread later, so the parent's
                // observers see it after this callback returns.
                libraryViewModel?.isEmptyLike?.postValue(channelStoriesChannelAdapter.data.isEmpty())
            }
        }
        viewModel.isLoading.observe(this) {
            it?.apply {
                mainViewModel.showOrHideLoading(this)
                // The parent's pull-to-refresh spinner is only ever stopped here, once loading
                // ends, and it is never started.
                if (!this) {
                    (parentFragment as? LibraryFragment)?.let { f ->
                        f.binding?.refreshLayout?.isRefreshing = false
                    }
                }
            }
        }
        // Kept in subscriptions so onDestroyView can unsubscribe it. Its error callback does
        // nothing.
        subscriptions.add(
            voiceAudioService.seekBarProgressChange
                .subscribe({ channelStoriesChannelAdapter.updateMaxPlayTime() }, {})
        )
    }

    override fun onItemTapStoryDetail(
        itemType: StoryChannelAdapter.ItemType?,
        item: Channel,
        channels: List<Channel>
    ) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(it, item, null, source)
        }
        // The logged position is the item's index in the channel list last delivered by
        // dataLikedStories. It is null when no result has arrived yet, and -1 when the item is not
        // in that list.
        sendLogTapStoryCard(
            item,
            viewModel
                .dataLikedStories
                .value
                ?.channels
                ?.indexOf(item), "like"
        )
    }

    override fun onItemTapClip(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.clipStory(it.viewId, true)
        }
        sendLogTapClip(
            item,
            viewModel
                .dataLikedStories
                .value
                ?.channels
                ?.indexOf(item), true, "like"
        )
    }

    override fun onItemTapUnClip(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.unClipStory(it.viewId, true)
        }
        sendLogTapClip(
            item,
            viewModel
                .dataLikedStories
                .value
                ?.channels
                ?.indexOf(item), false, "like"
        )
    }

    override fun onItemTapChannelDetail(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let {
            ChannelActivity.openChannelDetail(it, item)
        }
        sendLogTapIcon(
            item,
            viewModel
                .dataLikedStories
                .value
                ?.channels
                ?.indexOf(item), "like"
        )
    }

    override fun onItemTapPlay(
        itemType: StoryChannelAdapter.ItemType?,
        item: Channel,
        isPlaying: Boolean,
        view: View
    ) {
        // The play count goes up only when isPlaying is true, but the adapter starts playback
        // either way.
        if (isPlaying) {
            baseViewModel.addPlayCount()
        }
        channelStoriesChannelAdapter.playFromSource(itemType, item, source)
        sendLogTapPlay(
            item,
            viewModel
                .dataLikedStories
                .value
                ?.channels
                ?.indexOf(item), "like"
        )

    }

    /**
     * The receiver and the subscriptions are released with the view, so their callbacks no longer
     * touch the binding. Clearing the list lets a recreated view start with no subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Reloads from the first page with isRefresh set. The like broadcast handler calls it, and it
     * is public so code outside this fragment can call it too.
     */
    fun onRefreshData() = viewModel.getLikedStories(isRefresh = true)

    companion object {
        // Matches the "like" label passed to every tap log call in this fragment.
        const val SCREEN_NAME = "like"
        private val source =
            VoiceAudioService.PlayStartSource.LIBRARY_LIKE
    }
}
