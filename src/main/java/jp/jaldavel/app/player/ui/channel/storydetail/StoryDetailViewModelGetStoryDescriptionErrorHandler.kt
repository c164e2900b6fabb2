/*
 * Error branch of the story-description lookup, paired with the success handler by the response
 * handler; both share one continuation, and this one ends the wait with null.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryDescriptionErrorHandler(
    private val continuation: Continuation<String?>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    /**
     * Failures resume successfully with null instead of propagating the ErrorResponse.
     */
    override fun invoke(response: ErrorResponse?) {
        continuation.resumeWith(Result.success(null))
    }
}
