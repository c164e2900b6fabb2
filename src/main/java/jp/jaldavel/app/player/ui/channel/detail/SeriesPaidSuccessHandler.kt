package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Series

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with whether the series is paid, or false when it is missing.
 */
class SeriesPaidSuccessHandler(
    private val continuation: Continuation<Boolean>
) : (Series?) -> Unit {
    override fun invoke(series: Series?) {
        // A missing series counts as not paid.
        val isStoryPaidSeries = series?.isPaid ?: false
        continuation.resume(isStoryPaidSeries)
    }
}
