/*
 * Splits a story response through handleApiDefault into a success handler and an error handler
 * that share one continuation; unlike the by-id variant, the success path passes the story on
 * unchanged.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetStoryResponseHandler(
    private val continuation: Continuation<Story?>,
) : Lambda<Unit>(1), Function1<Resource<Story>?, Unit> {
    override fun invoke(response: Resource<Story>?) {
        handleApiDefault(
            response,
            StoryDetailViewModelGetStorySuccessHandler(continuation),
            StoryDetailViewModelGetStoryErrorHandler(continuation),
        )
    }
}
