/*
 * Ends a failed story-by-id lookup by resuming the waiting coroutine with null, so callers see a
 * missing story rather than an exception; the error details are dropped.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryByIdErrorHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resumeWith(Result.success(null))
    }
}
