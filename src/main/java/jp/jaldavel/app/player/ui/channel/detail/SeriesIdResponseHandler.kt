/*
 * Routes a series list response to handlers sharing one continuation: success resumes with the
 * first series id as text, or an empty string when there is none, and failure resumes with "1".
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.utils.handleApiDefault

import kotlin.coroutines.Continuation

/**
 * Handles the series API response.
 */
class SeriesIdResponseHandler(
    private val continuation: Continuation<String>
) : (Resource<List<Series>>?) -> Unit {
    override fun invoke(response: Resource<List<Series>>?) {
        handleApiDefault(
            response,
            onSuccess = SeriesIdSuccessHandler(continuation),
            onError = SeriesIdErrorHandler(continuation)
        )
    }
}
