/*
 * Declares the story list's lazy items: one card per story in the current UI state, then a loading
 * footer while more can be loaded. No keys are given, so each slot is identified by its position.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import jp.jaldavel.app.player.model.Channel

/** ストーリー一覧 LazyColumn のアイテム定義 */
internal fun LazyListScope.StoryListLazyColumnScope(
    uiState: State<StoryListUiState>,
    logger: StoryListLoggerInterface,
    entryPointID: String,
    sectionValue: String,
    sectionIndex: Int,
    sectionType: String,
    viewModel: StoryListViewModelInterface,
    onTapPause: () -> Unit,
    onTapPlay: (List<Channel>, Int) -> Unit,
    isAbleLoadMore: State<Boolean>,
    thisBox: BoxScope,
) {
    val items = uiState.value.storyList
    items(
        count = items.size,
        key = null,
        contentType = StoryListContentTypeLambda(items),
    ) { index ->
        StoryListItemContent(items, index, logger, entryPointID, sectionValue, sectionIndex, uiState, sectionType, viewModel, onTapPause, onTapPlay)
    }
    // The footer is added only while isAbleLoadMore is true, and composing it triggers the
    // load-more request.
    if (isAbleLoadMore.value) {
        item {
            // The footer needs BoxScope for its alignment, so it runs in the enclosing box's
            // scope.
            with(thisBox) {
                StoryListLoadingFooter(viewModel)
            }
        }
    }
}
