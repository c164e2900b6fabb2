/*
 * Story section whose updateProgress changes the progress and completion fields of a matching
 * story card in place.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.section.story.StoryCardItem

class Stories(
    type: HomeSectionType,
    value: String,
    name: String,
    labelTitle: String,
    val isShowSeeMore: Boolean,
    val stories: List<StoryCardItem>,
) : Section(
    value, name, type, labelTitle,
) {
    /**
     * Only the first card with this id is updated, and an unknown id changes nothing. Example:
     * progress 0.95 and duration 60000 leave 3000 remaining, which marks the card complete.
     */
    fun updateProgress(storyId: String, progress: Double) {
        val story = stories.firstOrNull { it.storyId == storyId }
        story?.let {
            it.playedAtLeastOnce = true
            it.progress = progress
            // Mark as complete when the remaining duration is below 5000
            if ((1 - progress) * it.storyDuration < 5_000.0) {
                it.isComplete = true
            }
        }
    }
}
