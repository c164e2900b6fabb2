/*
 * Error branch of the series-id lookup: it ends the waiting coroutine with a success value rather
 * than an exception, and never reads the error response.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetSeriesErrorHandler(
    private val continuation: Continuation<String>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        // Falls back to series id "1" when the request fails.
        continuation.resumeWith(Result.success("1"))
    }
}
