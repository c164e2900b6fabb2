/*
 * Resumes the description lookup with the description string taken from the response.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueStoryDescription
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryDescriptionSuccessHandler(
    private val continuation: Continuation<String?>,
) : Lambda<Unit>(1), Function1<ResponseValueStoryDescription?, Unit> {
    override fun invoke(description: ResponseValueStoryDescription?) {
        // A null response and a null description field both resume with null rather than failing.
        continuation.resumeWith(Result.success(description?.description))
    }
}
