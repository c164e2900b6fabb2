/*
 * Immutable snapshot of everything the playing-story panel draws, from playback state and time
 * labels to play-bar handle position, drag state and the helper that maps handle offsets to
 * chapters.
 */
package jp.jaldavel.app.player.ui.playingStoryPanel

import jp.jaldavel.app.player.model.Article
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.utils.PlayBarHelper
import jp.jaldavel.app.service.PlaybackSpeed

data class PlayingStoryPanelViewData(
    val isPlaying: Boolean,
    val playbackSpeed: PlaybackSpeed,
    val currentChannel: Channel?,
    val totalElapsedTime: String,
    val totalDuration: String,
    val currentItem: Chapter?,
    val sponsors: List<Article>,
    val playBarHandleXOffset: Float,
    val playBarHandleHoveringChapterIndex: Int,
    val isDraggingPlayBar: Boolean,
    val playingChapterIndex: Int,
    val playingChapterElapsedTimeMsec: Int,
    val playBarHelper: PlayBarHelper
)
