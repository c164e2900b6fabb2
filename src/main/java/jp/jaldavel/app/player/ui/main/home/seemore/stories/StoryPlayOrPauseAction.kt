/*
 * Play/pause button handler. If the item is playing, it stops playback and calls onTapPause.
 * Otherwise it starts the item and requests play data for the whole current story list, with a
 * callback that passes the result to onTapPlay. It then logs the play tap.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.runtime.State
import jp.jaldavel.app.player.model.Channel

// 再生/Pause 判定して呼び分け
internal class StoryPlayOrPauseAction(
    private val isPlaying: Boolean,
    private val viewModel: StoryListViewModelInterface,
    private val onTapPause: () -> Unit,
    private val item: StoryListItem,
    private val logger: StoryListLoggerInterface,
    private val entryPointID: String,
    private val sectionType: String,
    private val sectionValue: String,
    private val sectionIndex: Int,
    private val index: Int,
    private val uiState: State<StoryListUiState>,
    private val onTapPlay: (List<Channel>, Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // isPlaying was captured when this object was built, so it reflects that composition's
        // state.
        if (isPlaying) {
            viewModel.stop()
            onTapPause()
        } else {
            viewModel.play(item.storyId)
            viewModel.getPlayData(uiState.value.storyList, StoryPlayTapAction(onTapPlay, item, uiState))
            logger.sendTapStoryPlayLog(entryPointID, sectionType, sectionValue, sectionIndex, item.storyId, index)
        }
    }
}
