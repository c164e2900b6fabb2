/*
 * Renders one story card inside a lazy list item. It picks the item by index, logs an impression,
 * and builds the card from the shared UI state. The card shows as playing when the state's playing
 * story ID matches the item's. Tap and play/pause behavior are passed in as function objects built
 * from the same inputs.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.main.MainActivity

// itemsIndexed 相当: 各アイテムのカードを描画
@Composable
internal fun LazyItemScope.StoryListItemContent(
    items: List<StoryListItem>,
    index: Int,
    logger: StoryListLoggerInterface,
    entryPointID: String,
    sectionValue: String,
    sectionIndex: Int,
    uiState: State<StoryListUiState>,
    sectionType: String,
    viewModel: StoryListViewModelInterface,
    onTapPause: () -> Unit,
    onTapPlay: (List<Channel>, Int) -> Unit,
) {
    val item = items[index]
    val context = LocalContext.current
    // This is null when the context is not a MainActivity, and detail navigation is then skipped.
    val activity = context as? MainActivity

    // 初回表示ログ
    LaunchedEffect(key1 = index) {
        // Keyed on index, so the impression log reruns only when this slot's index changes, not on
        // UI state updates.
        storyListImpsLog(logger, entryPointID, sectionValue, sectionIndex, item, index)
    }

    Column {
        val isPlaying = uiState.value.playingStoryId == item.storyId
        Story(
            item,
            isPlaying,
            uiState.value.playingProgress,
            StoryDetailTapAction(activity, logger, entryPointID, sectionType, sectionValue, sectionIndex, item, index),
            StoryPlayOrPauseAction(isPlaying, viewModel, onTapPause, item, logger, entryPointID, sectionType, sectionValue, sectionIndex, index, uiState, onTapPlay),
        )
    }
}
