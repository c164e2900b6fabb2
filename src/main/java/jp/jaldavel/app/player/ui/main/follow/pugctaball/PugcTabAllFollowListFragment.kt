/*
 * Shows the "all" tab of followed channels as a paged story list inside a
 * TabPugcFollowListFragment parent. initView builds the adapter, wires load-more and the stories
 * broadcast, then starts the first load. onObserverListener pushes each loaded response into the
 * adapter and into ContinuousPlayData under the FOLLOW_ALL source, and mirrors the loading and
 * empty states onto the parent and MainViewModel. Tap handlers play a sound, open screens, start
 * playback or clip stories, and log each tap. Subscriptions added while observing are cancelled in
 * onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.follow.pugctaball

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.databinding.FragmentTabAllFollowListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListFragment
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

class PugcTabAllFollowListFragment : ChannelStoriesSupportFragment<FragmentTabAllFollowListBinding, PugcTabAllFollowListViewModel>() {
    companion object {
        private const val SCREEN_NAME = "follow"
        /**
         * One source value is passed to the adapter, ContinuousPlayData and story detail, so
         * playback started here stays tied to this tab.
         */
        private val source = VoiceAudioService.PlayStartSource.FOLLOW_ALL
    }

    /**
     * Both shared view models are scoped to the activity, so loading, account and clip state are
     * shared with sibling screens.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()
    private val baseViewModel by sharedViewModel<BasePlayerAppViewModel>()

    private val soundModel: SoundModel by inject()
    override fun getLayoutId(): Int = R.layout.fragment_tab_all_follow_list
    override val viewModel: PugcTabAllFollowListViewModel by viewModel()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun setUpView(view: View) {
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        // Unsubscribes every subscription, then empties the list so a recreated view starts with
        // none.
        subscriptions.run {
            forEach { it.unsubscribe() }
            clear()
        }
    }

    private fun initView() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            channelStoriesChannelAdapter = StoryChannelAdapter(
                source,
                this@PugcTabAllFollowListFragment,
                null,
                true
            )
            adapter = channelStoriesChannelAdapter
        }

        // Hands the recycler and scroll-up button to the base-class fields; enableButtonScroll
        // returning true depends on these being set.
        binding.run {
            recycleView = recycler
            this@PugcTabAllFollowListFragment.btnScrollUp = btnScrollUp
        }
        // Load the next page only while an account is signed in
        channelStoriesChannelAdapter.setEnableLoadMore(binding.recycler) { _, _, _ ->
            if (mainViewModel.accountInfoLiveData.value != null) {
                viewModel.loadDataTabFollowAll(isLoadMode = true)
            }
        }
        // The first load runs without flags, after load-more is wired, so later pages go through
        // the callback above.
        viewModel.loadDataTabFollowAll()
        // When the broadcast reports a follow change, this list reloads from scratch and the
        // parent refetches its following channels.
        registerStoriesActionBroadcast(callBackActionFollowed = {
            onRefreshData()
            (parentFragment as? TabPugcFollowListFragment)?.viewModel?.getListFollowingChannels(
            )
        })
    }

    override fun onObserverListener() {
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, false, true)
            // Resets the error to null so the same revert is not applied again when observation
            // restarts.
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }
        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }
        viewModel.dataListChannels.observe(
            this,
            Observer {
                // The empty flag is read from the adapter's data after adding, so a response whose
                // channels are null still updates it from the data already shown.
                it?.let { refreshData ->
                    refreshData.channels?.let { listChannels ->
                        ContinuousPlayData.setChannels(source, listChannels.toList())
                        // A null or blank nextPageToken, such as "", passes true and stops further
                        // page requests.
                        channelStoriesChannelAdapter.disableLoadMore(
                            refreshData.pagination?.nextPageToken.isNullOrBlank()
                        )
                        channelStoriesChannelAdapter.addAllData(
                            listChannels.toList()
                        )
                    }
                    (parentFragment as? TabPugcFollowListFragment)?.viewModel?.isEmptyFollow()
                        ?.set(channelStoriesChannelAdapter.data.isEmpty())
                }
            }
        )
        viewModel.isLoading.observe(
            this,
            Observer {
                it?.let { loading ->
                    mainViewModel.showOrHideLoading(loading)
                    // When loading finishes, the parent's pull-to-refresh spinner is stopped.
                    if (!loading) {
                        (parentFragment as? TabPugcFollowListFragment)?.binding?.refreshLayout?.isRefreshing =
                            false
                    }
                }
            }
        )
        // Each seek-bar progress event refreshes the adapter's play time; errors are swallowed by
        // the empty handler.
        subscriptions.add(
            voiceAudioService.seekBarProgressChange
                .subscribe({
                    channelStoriesChannelAdapter.updateMaxPlayTime()
                }, { })
        )
    }

    override fun enableButtonScroll(): Boolean = true

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let { ChannelActivity.openChannelDetail(it, item) }
        // The logged index comes from the latest response only, so it is -1 for an item not in
        // that response and null when no response has arrived.
        sendLogTapIcon(
            item,
            (viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item),
            SCREEN_NAME
        )
    }

    override fun onItemTapPlay(type: StoryChannelAdapter.ItemType?, item: Channel, isByUser: Boolean, view: View) {
        channelStoriesChannelAdapter.playFromSource(type, item, source)
        // Only user-initiated plays increase the play count; the log is sent in both cases.
        if (isByUser) {
            baseViewModel.addPlayCount()
        }
        sendLogTapPlay(
            item,
            (viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item),
            SCREEN_NAME
        )
    }

    override fun onItemTapStoryDetail(
        type: StoryChannelAdapter.ItemType?,
        item: Channel,
        channels: List<Channel>
    ) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(it, item, null, source)
        }
        sendLogTapStoryCard(
            item,
            (viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item),
            SCREEN_NAME
        )
    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        // The clip request is sent only when the item has a story, but the tap is logged either
        // way.
        item.story?.let {
            baseViewModel.clipStory(it.viewId)
        }
        sendLogTapClip(
            item,
            (viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item),
            true,
            SCREEN_NAME
        )
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let {
            baseViewModel.unClipStory(it.viewId)
        }
        sendLogTapClip(
            item,
            (viewModel.dataListChannels.value as ResponseValueChannels?)?.channels?.indexOf(item),
            false,
            SCREEN_NAME
        )
    }

    /**
     * Skips the reset load while the fragment is not attached, as the broadcast callback or parent
     * may call this at any time.
     */
    fun onRefreshData() {
        if (isAdded) {
            viewModel.loadDataTabFollowAll(isReset = true)
        }
    }
}
