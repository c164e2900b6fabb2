/*
 * Resumes the story-by-id lookup with the received story, after calling updateThisMonth on it.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryByIdSuccessHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<Story?, Unit> {
    override fun invoke(story: Story?) {
        // Skipped for a null story, which is passed on as null.
        story?.updateThisMonth()
        continuation.resumeWith(Result.success(story))
    }
}
