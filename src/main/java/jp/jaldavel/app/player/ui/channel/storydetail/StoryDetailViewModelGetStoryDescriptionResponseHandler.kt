/*
 * Dispatches a story-description response through handleApiDefault to a success handler that
 * resumes with the description text. The error handler is built from the same continuation, so
 * both outcomes finish the one suspended call rather than throwing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueStoryDescription
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryDescriptionResponseHandler(
    private val continuation: Continuation<String?>,
) : Lambda<Unit>(1), Function1<Resource<ResponseValueStoryDescription>?, Unit> {
    override fun invoke(res: Resource<ResponseValueStoryDescription>?) {
        handleApiDefault(
            res,
            StoryDetailViewModelGetStoryDescriptionSuccessHandler(continuation),
            StoryDetailViewModelGetStoryDescriptionErrorHandler(continuation),
        )
    }
}
