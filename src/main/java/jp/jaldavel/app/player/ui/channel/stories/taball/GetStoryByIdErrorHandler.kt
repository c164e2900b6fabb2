/*
 * Resumes a suspended Story lookup with null when the request reports an error, dropping the
 * ErrorResponse, so callers see failure as a missing story.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetStoryByIdErrorHandler(
    private val continuation: Continuation<Story?>,
) :
    Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        continuation.resume(null)
    }

}
