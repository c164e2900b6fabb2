/*
 * Resumes a suspended pay-story order with true on success; the ResponseBody is ignored, even when
 * it is null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class OrdersPaystorySuccessHandler(
    private val continuation: Continuation<Boolean?>,
) : Function1<ResponseBody?, Unit> {

    override fun invoke(bodyPayStory: ResponseBody?) {
        continuation.resume(true)
    }

}
