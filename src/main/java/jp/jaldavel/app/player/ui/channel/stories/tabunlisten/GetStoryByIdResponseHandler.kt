/*
 * Routes a nullable story response through handleApiDefault to a success or error handler that
 * share one continuation.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * ストーリー取得 API のレスポンスを Success／Error ハンドラに委譲する。
 */
internal class GetStoryByIdResponseHandler(
    private val continuation: Continuation<Story?>
) : Function1<Resource<Story>?, Unit> {

    override fun invoke(response: Resource<Story>?) {
        // The shared continuation must be resumed just once per response, so only one handler may
        // fire.
        response.handleApiDefault(
            onSuccess = StoryByIdHandler(continuation = continuation),
            onError = GetStoryByIdErrorHandler(continuation = continuation)
        )
    }
}
