/*
 * Resumes the stories-of-series fetch with false when the request fails, so the caller can tell
 * failure from success (true) without catching an exception.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoriesOfSeriesErrorHandler(
    private val continuation: Continuation<Boolean>,
) : Lambda<Unit>(1), Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resumeWith(Result.success(false))
    }
}
