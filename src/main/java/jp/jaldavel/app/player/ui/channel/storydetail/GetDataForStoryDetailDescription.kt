/*
 * Binds a story view id, so fetching the description becomes a suspend call with no arguments.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

class GetDataForStoryDetailDescription(
    private val viewModel: StoryDetailViewModel,
    private val storyViewId: String,
) {
    suspend operator fun invoke(): String? {
        return viewModel.getStoryDescription(storyViewId)
    }
}
