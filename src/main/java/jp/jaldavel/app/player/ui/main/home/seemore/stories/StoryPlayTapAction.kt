/*
 * Callback for fetched play data. It passes the channel list and the item's position in the latest
 * story list to onTapPlay. The position is -1 if the item is no longer in the list.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.runtime.State
import jp.jaldavel.app.player.model.Channel

// 再生データ取得コールバック: チャンネル一覧とアイテム位置を onTapPlay に渡す
internal class StoryPlayTapAction(
    private val onTapPlay: (List<Channel>, Int) -> Unit,
    private val item: StoryListItem,
    private val uiState: State<StoryListUiState>,
) : (List<Channel>) -> Unit {
    override fun invoke(it: List<Channel>) {
        onTapPlay(it, uiState.value.storyList.indexOf(item))
    }
}
