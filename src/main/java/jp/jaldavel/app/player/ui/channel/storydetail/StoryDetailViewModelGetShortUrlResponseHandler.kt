package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * A failed request, or a response without a url, resumes with the unshortened baseUrl instead
 * of an error.
 */
internal class StoryDetailViewModelGetShortUrlResponseHandler(
    private val continuation: Continuation<String>,
    private val baseUrl: String,
) : Lambda<Unit>(1), Function1<Resource<ResponseValueShortUrl>, Unit> {
    override fun invoke(response: Resource<ResponseValueShortUrl>) {
        handleApiDefault(
            response,
            StoryDetailViewModelGetShortUrlSuccessHandler(continuation, baseUrl),
            StoryDetailViewModelGetShortUrlErrorHandler(continuation, baseUrl),
        )
    }
}
