/*
 * Contract the story list screen talks to: three observable state flows, plus commands for the
 * first load, paging, refreshing, tracking playback and fetching the channels needed to play a
 * list of stories.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.flow.StateFlow

interface StoryListViewModelInterface {
    val uiState: StateFlow<StoryListUiState>
    val isAbleLoadMore: StateFlow<Boolean>
    val isRefreshing: StateFlow<Boolean>

    fun firstLoad(sectionType: String, sectionValue: String)
    fun loadMore()
    fun refresh()
    fun play(storyId: String)
    fun stop()
    fun updatePlayingProgress(storyId: String, progress: Double)
    fun getPlayData(storyList: List<StoryListItem>, onGet: (chList: List<Channel>) -> Unit)
}
