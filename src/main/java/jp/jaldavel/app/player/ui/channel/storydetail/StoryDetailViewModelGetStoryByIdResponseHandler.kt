/*
 * Feeds a story-by-id response to handleApiDefault with success and error handlers built around
 * one continuation; the success path calls updateThisMonth on the story before resuming, and the
 * error path resumes with null.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryByIdResponseHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<Resource<Story>?, Unit> {
    override fun invoke(response: Resource<Story>?) {
        handleApiDefault(
            response,
            StoryDetailViewModelGetStoryByIdSuccessHandler(continuation),
            StoryDetailViewModelGetStoryByIdErrorHandler(continuation),
        )
    }
}
