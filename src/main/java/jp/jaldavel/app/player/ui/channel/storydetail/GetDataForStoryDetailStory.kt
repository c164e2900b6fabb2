/*
 * Binds a story view id to the view model, so the story lookup runs later as a suspend call
 * without arguments.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story

class GetDataForStoryDetailStory(
    private val viewModel: StoryDetailViewModel,
    private val storyViewId: String,
) {
    suspend operator fun invoke(): Story? {
        return viewModel.getStoryById(storyViewId)
    }
}
