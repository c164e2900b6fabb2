/*
 * Success path of the short-URL lookup: each invoke resumes the suspended caller's continuation
 * once, with a non-null String because baseUrl fills any gap.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetShortUrlSuccessHandler(
    private val continuation: Continuation<String>,
    private val baseUrl: String,
) : Lambda<Unit>(1), Function1<ResponseValueShortUrl?, Unit> {
    override fun invoke(url: ResponseValueShortUrl?) {
        // Resumes with the url when present, otherwise with the unshortened baseUrl.
        continuation.resumeWith(Result.success(url?.url ?: baseUrl))
    }
}
