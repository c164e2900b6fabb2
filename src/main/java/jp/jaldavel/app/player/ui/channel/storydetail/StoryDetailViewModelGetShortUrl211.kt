package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetShortUrl211(
    private val continuation: Continuation<String>,
) : Lambda<Unit>(1), Function1<ResponseValueShortUrl?, Unit> {
    override fun invoke(url: ResponseValueShortUrl?) {
        // Resumes only when both the response and its url are non-null.
        url?.url?.let { continuation.resumeWith(Result.success(it)) }
    }
}
