package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Series

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes with the id of the series as a string.
 */
class SeriesIdSuccessHandler(
    private val continuation: Continuation<String>
) : (List<Series>?) -> Unit {
    override fun invoke(seriesInfoList: List<Series>?) {
        // Only the first series is used; any others are ignored.
        val seriesId = seriesInfoList?.firstOrNull()?.id?.toString() ?: ""
        continuation.resume(seriesId)
    }
}
