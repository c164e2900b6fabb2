/*
 * Resumes the story lookup with null when the request fails, turning any error into a missing
 * story; the error response is never inspected.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryErrorHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resumeWith(Result.success(null))
    }
}
