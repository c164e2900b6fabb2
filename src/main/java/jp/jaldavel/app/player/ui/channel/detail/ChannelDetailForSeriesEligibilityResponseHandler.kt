/*
 * Response callback that passes a possibly null API resource to the eligibility success and error
 * handlers. Both handlers share one continuation, so the suspended caller receives its Boolean
 * from whichever one runs.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody

internal class ChannelDetailForSeriesEligibilityResponseHandler(
    private val continuation: Continuation<Boolean>,
) : (Resource<ResponseBody>?) -> Unit {
    override fun invoke(response: Resource<ResponseBody>?) {
        response.handleApiDefault(
            ChannelDetailForSeriesEligibilitySuccessHandler(continuation),
            ChannelDetailForSeriesEligibilityErrorHandler(continuation),
        )
    }
}
