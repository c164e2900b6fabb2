package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * baseUrl goes only to the failure handler, so a failed request resumes with the unshortened
 * baseUrl instead of an error.
 */
internal class StoryDetailViewModelGetShortUrl21(
    private val continuation: Continuation<String>,
    private val baseUrl: String,
) : Lambda<Unit>(1), Function1<Resource<ResponseValueShortUrl>, Unit> {
    override fun invoke(response: Resource<ResponseValueShortUrl>) {
        handleApiDefault(
            response,
            StoryDetailViewModelGetShortUrl211(continuation),
            StoryDetailViewModelGetShortUrl212(continuation, baseUrl),
        )
    }
}
