/*
 * Response callback for the series paid-info request. It hands the resource to a success handler
 * and to an error handler that resumes with false, so the suspended caller receives its Boolean
 * from whichever one runs.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class ChannelDetailForSeriesPaidInfoResponseHandler(
    private val continuation: Continuation<Boolean>,
) : (Resource<Series>) -> Unit {
    override fun invoke(response: Resource<Series>) {
        response.handleApiDefault(
            SeriesPaidSuccessHandler(continuation),
            ChannelDetailForSeriesPaidInfoErrorHandler(continuation),
        )
    }
}
