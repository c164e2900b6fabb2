/*
 * Sends a possibly null Resource<Story> to handleApiDefault with two callbacks that share one
 * continuation. The success handler resumes it with the story, and the error handler resumes it
 * with null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class GetStoryByIdResponseHandler(
    private val continuation: Continuation<Story?>
) : Function1<Resource<Story>?, Unit> {
    override fun invoke(status: Resource<Story>?) {
        status.handleApiDefault(
            onSuccess = GetStoryByIdSuccessHandler(continuation),
            onError = GetStoryByIdErrorHandler(continuation)
        )
    }
}
