/*
 * Routes a last-played response to a success handler that resumes with the story id and an error
 * handler that resumes with null, both sharing one continuation.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueLastPlayedStoryReference
import jp.jaldavel.app.player.utils.handleApiDefault

import kotlin.coroutines.Continuation

/**
 * Handles the last played item API response.
 */
class LastPlayedItemResponseHandler(
    private val continuation: Continuation<Int?>
) : (Resource<ResponseValueLastPlayedStoryReference>) -> Unit {
    override fun invoke(response: Resource<ResponseValueLastPlayedStoryReference>) {
        // Unlike the coin balance handler, no onComplete is passed here.
        handleApiDefault(
            response,
            onSuccess = LastPlayedItemSuccessHandler(continuation),
            onError = LastPlayedItemErrorHandler(continuation)
        )
    }
}
