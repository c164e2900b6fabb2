package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.data.api.response.ResponseValueLastPlayedStoryReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with the story id of the last played item, or null when there is none.
 */
class LastPlayedItemSuccessHandler(
    private val continuation: Continuation<Int?>
) : (ResponseValueLastPlayedStoryReference?) -> Unit {
    override fun invoke(it: ResponseValueLastPlayedStoryReference?) {
        // A null response or a null storyId both resume with null.
        continuation.resume(it?.storyId)
    }
}
