/*
 * Holds the story list screen's title and items, plus a nullable playing-story id and progress.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

data class StoryListUiState(
    val title: String,
    val storyList: List<StoryListItem>,
    val playingStoryId: String?,
    val playingProgress: Double?,
)
