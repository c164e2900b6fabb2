/*
 * On a failed short-URL request, resumes the waiting coroutine with the base URL, ignoring the
 * error response even when it is null.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetShortUrlErrorHandler(
    private val continuation: Continuation<String>,
    private val baseUrl: String,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resumeWith(Result.success(baseUrl))
    }
}
