/*
 * Shows the library's play-history list of channel stories and pages it through
 * TabHistoryViewModel.loadHistoryStories. The list reloads when stories are clipped or unclipped,
 * when the stories action broadcast arrives, or when the parent calls onRefreshData. Each page
 * from dataListChannels goes to ContinuousPlayData under the LIBRARY_HISTORY source and to the
 * adapter. The empty state is also copied into the parent's LibraryViewModel when the parent is a
 * LibraryFragment. Item taps start playback, clipping or detail screens, and each tap is logged
 * under SCREEN_NAME.
 */
package jp.jaldavel.app.player.ui.main.library.tabhistory

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentTabHistoryBinding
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

class TabHistoryFragment : ChannelStoriesSupportFragment<FragmentTabHistoryBinding, TabHistoryViewModel>() {

	companion object {

		/**
		 * The same source is passed to the adapter, ContinuousPlayData and openStoryDetail, so
		 * playback started here carries the history tag.
		 */
		private val source = VoiceAudioService.PlayStartSource.LIBRARY_HISTORY
		const val SCREEN_NAME = "play_history"
	}

	override val viewModel: TabHistoryViewModel by viewModel()
	private val mainViewModel: MainViewModel by sharedViewModel()
	private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
	/**
	 * Resolved lazily because parentFragment is only known once the fragment is attached;
	 * ViewModelProvider(parent) returns the instance scoped to the parent fragment, and null is
	 * used for any other parent, so later calls on it are skipped.
	 */
	private val libraryViewModel: LibraryViewModel? by lazy {
		val parent = parentFragment
		if (parent is LibraryFragment)
			ViewModelProvider(parent).get(LibraryViewModel::class.java)
		else
			null
	}
	private val soundModel: SoundModel by inject()

	override fun getLayoutId(): Int = R.layout.fragment_tab_history

	override fun setUpView(view: View) {
		initView()
	}

	override fun setBindingLayout() {
		binding.viewModel = viewModel
	}

	override fun enableButtonScroll(): Boolean {
		return true
	}

	private fun initView() {
		binding.recycler.apply {
			layoutManager = LinearLayoutManager(context)
			channelStoriesChannelAdapter = StoryChannelAdapter(
				source,
				this@TabHistoryFragment,
				null,
				true,
				false,
				false,
				false,
				true,
				false,
				true
			).also { adapter = it }
		}
		// Hands the recycler and scroll-up button to fields inherited from
		// ChannelStoriesSupportFragment.
		recycleView = binding.recycler
		btnScrollUp = binding.btnScrollUp
		// Reaching the end of the list asks for the next page in load mode, while the first load
		// below is a refresh.
		channelStoriesChannelAdapter.setEnableLoadMore(binding.recycler) { _, _, _ ->
			viewModel.loadHistoryStories(isLoadMode = true)
		}
		viewModel.loadHistoryStories(isRefresh = true)
		// The broadcast callback scrolls back to the top and reloads from the first page.
		registerStoriesActionBroadcast(null, null, {
			binding.recycler.apply {
				smoothScrollToTop()
			}
			viewModel.loadHistoryStories(isRefresh = true)
		})
	}

	override fun onDestroyView() {
		super.onDestroyView()
		unRegisterStoriesActionBroadcast()
		// Unsubscribes the seek bar subscription added in onObserverListener so it does not
		// outlive the view.
		subscriptions.forEach { it.unsubscribe() }
		subscriptions.clear()
	}

	override fun onObserverListener() {
		// Clip events flagged isFromClipped do not trigger a reload here.
		observeNonNull(baseViewModel.storyClippedSuccessLiveData, this) {
			if (!it.isFromClipped) {
				viewModel.loadHistoryStories(isRefresh = true)
			}
		}
		observeNonNull(baseViewModel.storyUnClippedSuccessLiveData, this) {
			if (!it.isFromClipped) {
				viewModel.loadHistoryStories(isRefresh = true)
			}
		}

		// A failed clip reverts that item's clip state in the adapter; posting null clears the
		// stored id so it is not applied again.
		observeNonNull(baseViewModel.storyClippedErrorLiveData, this) { id ->
			channelStoriesChannelAdapter.updateClip(id, false, true)
			baseViewModel.storyClippedErrorLiveData.postValue(null)
		}

		observeNonNull(baseViewModel.storyUnClippedErrorLiveData, this) { id ->
			channelStoriesChannelAdapter.updateClip(id, true, true)
			baseViewModel.storyUnClippedErrorLiveData.postValue(null)
		}

		viewModel.dataListChannels.observe(this) { data ->
			if (data != null) {
				//Xu ly data
				data.channels?.let {
					ContinuousPlayData.setChannels(source, it.toMutableList())
					// Load more is turned off when nextPageToken is null, empty or blank, which
					// marks the last page.
					channelStoriesChannelAdapter.disableLoadMore(data.pagination?.nextPageToken.isNullOrBlank())
					channelStoriesChannelAdapter.addAllData(it.toMutableList())
				}
				// Emptiness is taken from the adapter's data, which gathers all loaded pages, not
				// just this response.
				viewModel.isEmptyHistory.set(channelStoriesChannelAdapter.data.isEmpty())
				libraryViewModel?.isEmptyHistory?.postValue(channelStoriesChannelAdapter.data.isEmpty())
			}
		}

		viewModel.isLoading.observe(this) {
			it?.let {
				mainViewModel.showOrHideLoading(it)
				// When loading ends, the parent's pull-to-refresh spinner is stopped.
				if (!it) {
					(parentFragment as? LibraryFragment)?.binding?.refreshLayout?.isRefreshing =
						false
				}
			}
		}

		voiceAudioService.seekBarProgressChange.let {
			// Each seek bar progress event refreshes the adapter's max play time; errors are
			// ignored.
			subscriptions.add((it.subscribe({ _ ->
				channelStoriesChannelAdapter.updateMaxPlayTime()
			}, { })))
		}
	}

	override fun onItemTapPlay(
		itemType: StoryChannelAdapter.ItemType?,
		item: Channel,
		createPage: Boolean,
		view: View
	) {
		// Play count goes up only when createPage is true.
		if (createPage) baseViewModel.addPlayCount()
		channelStoriesChannelAdapter.playFromSource(itemType, item, source)
		// The logged position is the item's index in the current dataListChannels value: -1 if the
		// item is missing, null if there is no value.
		sendLogTapPlay(
			item,
			viewModel.dataListChannels.value?.channels?.indexOf(item),
			SCREEN_NAME
		)
	}

	override fun onItemTapClip(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
		item.story?.let {
			baseViewModel.clipStory(it.viewId, true)
		}
		sendLogTapClip(
			item,
			viewModel.dataListChannels.value?.channels?.indexOf(item),
			true,
			SCREEN_NAME
		)
	}

	override fun onItemTapUnClip(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
		item.story?.let {
			baseViewModel.unClipStory(it.viewId, true)
		}
		sendLogTapClip(
			item,
			viewModel.dataListChannels.value?.channels?.indexOf(item),
			false,
			SCREEN_NAME
		)
	}

	override fun onItemTapChannelDetail(itemType: StoryChannelAdapter.ItemType?, item: Channel) {
		soundModel.playEffect(SoundModel.Effect.CHANNEL)
		activity?.let { ChannelActivity.openChannelDetail(it, item) }
		sendLogTapIcon(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
	}

	override fun onItemTapStoryDetail(
		itemType: StoryChannelAdapter.ItemType?,
		item: Channel,
		list: List<Channel>
	) {
		soundModel.playEffect(SoundModel.Effect.STORY)
		activity?.let { ChannelActivity.openStoryDetail(it, item, null, source) }
		sendLogTapStoryCard(item, viewModel.dataListChannels.value?.channels?.indexOf(item), SCREEN_NAME)
	}

	/**
	 * Hàm load lại dữ liệu lịch sử.
	 */
	fun onRefreshData() {
		// Calls made while the fragment is not added are ignored.
		if (!isAdded) return
		viewModel.loadHistoryStories(isRefresh = true)
	}
}
