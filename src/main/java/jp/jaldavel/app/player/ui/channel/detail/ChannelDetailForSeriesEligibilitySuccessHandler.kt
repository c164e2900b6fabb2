/*
 * Success callback that resumes the suspended eligibility check with true; the response body is
 * ignored, so any success counts.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody

internal class ChannelDetailForSeriesEligibilitySuccessHandler(
    private val continuation: Continuation<Boolean>,
) : (ResponseBody?) -> Unit {
    override fun invoke(responseBody: ResponseBody?) {
        continuation.resume(true)
    }
}
