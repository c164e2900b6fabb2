/*
 * Resumes the story lookup with whatever story the successful response carried, null included,
 * without changing it.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStorySuccessHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<Story?, Unit> {
    override fun invoke(story: Story?) {
        continuation.resumeWith(Result.success(story))
    }
}
