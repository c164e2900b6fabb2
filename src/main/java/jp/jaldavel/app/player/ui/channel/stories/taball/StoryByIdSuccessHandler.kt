package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getStoryById.
 * Calls updateThisMonth on the story and resumes continuation.
 */
internal class StoryByIdSuccessHandler(
    private val continuation: Continuation<Story?>
) : (Story?) -> Unit {

    override fun invoke(story: Story?) {
        // Updated before resuming, so the caller gets the updated story; null passes through
        // unchanged.
        story?.updateThisMonth()
        continuation.resume(story)
    }
}
