/*
 * Shows a paged list of followed-channel stories and lets the user play, open, clip and unclip
 * each one. initView builds the adapter and starts the first load, and onObserverListener feeds
 * each loaded page into both the adapter and ContinuousPlayData. The shared mainViewModel drives
 * the loading indicator and decides whether more pages may load, and baseViewModel handles clip,
 * unclip and play-count work. Every tap handler logs the item's position in the view model's
 * current list. The broadcast and Rx subscriptions set up while the view is alive are released in
 * onDestroyView.
 */
package jp.jaldavel.app.player.ui.main.follow.pugctabunlisten

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTabUnlistenFollowListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.ChannelStoriesSupportFragment
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PugcTabUnListenFollowListFragment :
    ChannelStoriesSupportFragment<FragmentTabUnlistenFollowListBinding, PugcTabUnListenFollowListViewModel>() {
    private val mainViewModel: MainViewModel by sharedViewModel()

    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()

    private val soundModel by inject<SoundModel>()

    override val viewModel: PugcTabUnListenFollowListViewModel by viewModel()

    override fun enableButtonScroll(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_unlisten_follow_list
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun setUpView(view: View) {
        initView()
    }

    private fun initView(
    ) {
        binding.rvFollowUnListen.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the same companion source that is passed to ContinuousPlayData and
            // playFromSource, so all three use one play-start source.
            channelStoriesChannelAdapter =
                StoryChannelAdapter(
                    source,
                    this@PugcTabUnListenFollowListFragment,
                    null,
                    true
                )
            adapter = channelStoriesChannelAdapter
        }
        binding.run {
            // These hand the list and the scroll-up button to the base fragment, which the true
            // from enableButtonScroll turns on.
            recycleView = this.rvFollowUnListen
            this@PugcTabUnListenFollowListFragment.btnScrollUp = this.btnScrollUp
        }
        // The callback's three arguments are ignored, and while the account info is still null,
        // reaching the end of the list loads nothing.
        channelStoriesChannelAdapter.setEnableLoadMore(binding.rvFollowUnListen) { _, _, _ ->
            // Load more pages only once an account is known
            if (mainViewModel.accountInfoLiveData.value != null) {
                viewModel.loadDataUnListener(true)
            }
        }
        // The first load runs without the refresh flag, while the history-update broadcast and
        // onRefreshData reload with isRefresh set to true.
        viewModel.loadDataUnListener()
        registerStoriesActionBroadcast(callBackActionUpdateHistory = {
            onRefreshData()
        })
    }

    fun onRefreshData() {
        // A broadcast can arrive while the fragment is not attached, and this check makes that
        // call do nothing.
        if (isAdded) {
            viewModel.loadDataUnListener(isRefresh = true)
        }
    }

    override fun onItemTapPlay(
        type: StoryChannelAdapter.ItemType?,
        item: Channel,
        tapFromHls: Boolean,
        view: View
    ) {
        channelStoriesChannelAdapter.playFromSource(type, item, source)
        if (tapFromHls) {
            baseViewModel.addPlayCount()
        }
        // indexOf gives -1 when the item is not in the current list and null when no data has
        // loaded, and the logger receives either value as it is.
        val index = viewModel.dataListChannels.value?.channels?.indexOf(item)
        sendLogTapPlay(item, index, SCREEN_NAME)
    }

    override fun onObserverListener() {
        baseViewModel.storyClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, false, true)
            // After the adapter reverts the clip state, the error value is reset to null so the
            // same error is not handled again.
            baseViewModel.storyClippedErrorLiveData.postValue(null)
        }

        baseViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
            channelStoriesChannelAdapter.updateClip(it, true, true)
            baseViewModel.storyUnClippedErrorLiveData.postValue(null)
        }

        viewModel.dataListChannels.observe(this, Observer {
            if (it != null) {
                it.channels?.also { list ->
                    ContinuousPlayData.setChannels(source, list.toList())
                    // A next-page token that is null, empty or blank turns load-more off, so a
                    // last page whose token is "" stops paging.
                    channelStoriesChannelAdapter.disableLoadMore(it.pagination?.nextPageToken.isNullOrBlank())
                    channelStoriesChannelAdapter.addAllData(list.toList())
                }
                // The flag is set after adding, so it is true only when the adapter holds no items
                // at all.
                viewModel.isCompleteListener.set(channelStoriesChannelAdapter.data.isEmpty())
            }
        })

        viewModel.isLoading.observe(this, Observer {
            if (it != null) {
                mainViewModel.showOrHideLoading(it)
            }
        })
        // Each seek-bar progress event refreshes the adapter's play time, and errors from this
        // stream are ignored.
        subscriptions.add(voiceAudioService.seekBarProgressChange.subscribe({
            channelStoriesChannelAdapter.updateMaxPlayTime()
        }, {
        }))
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
        val index = viewModel.dataListChannels.value?.channels?.indexOf(item)
        sendLogTapStoryCard(item, index, SCREEN_NAME)
    }

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        activity?.let {
            ChannelActivity.openChannelDetail(it, channel = item)
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(item)
        sendLogTapIcon(item, index, SCREEN_NAME)
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.also {
            baseViewModel.unClipStory(it.viewId)
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(item)
        sendLogTapClip(item, index, false, SCREEN_NAME)
    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.also {
            baseViewModel.clipStory(it.viewId)
        }
        val index = viewModel.dataListChannels.value?.channels?.indexOf(item)
        sendLogTapClip(item, index, true, SCREEN_NAME)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
        // Every subscription is unsubscribed and the list is then cleared, so a new view starts
        // with no old subscriptions.
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    companion object {
        private const val SCREEN_NAME = "follow"
        private val source = VoiceAudioService.PlayStartSource.FOLLOW_UN_LISTEN
    }
}
