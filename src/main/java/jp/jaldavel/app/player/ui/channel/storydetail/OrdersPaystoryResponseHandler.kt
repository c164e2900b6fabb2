/*
 * Turns a callback-style API result into a value for a suspended caller through handleApiDefault;
 * the response body is never read.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

/**
 * StoryDetailViewModel.ordersPaystory のレスポンス処理。
 * 成功時は true、失敗時は null で再開する。
 */
internal class OrdersPaystoryResponseHandler(
    private val continuation: Continuation<Boolean?>,
) : (Resource<ResponseBody>) -> Unit {
    override fun invoke(it: Resource<ResponseBody>) {
        // onComplete does nothing; the coroutine resumes only in onSuccess or onError, and a
        // Continuation must not be resumed from both.
        it.handleApiDefault(
            onSuccess = { continuation.resume(true) },
            onError = { continuation.resume(null) },
            onComplete = {},
        )
    }
}
