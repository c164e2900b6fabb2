package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Series
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Success handler for getSeries.
 * Extracts first series ID from response.
 */
internal class SeriesSuccessHandler(
    private val continuation: Continuation<String?>
) : (List<Series>?) -> Unit {
    override fun invoke(serieses: List<Series>?) {
        // Only the first series in the list is used; any others are ignored.
        val firstSeriesId = serieses?.firstOrNull()
        continuation.resume(firstSeriesId?.id?.toString())
    }
}
