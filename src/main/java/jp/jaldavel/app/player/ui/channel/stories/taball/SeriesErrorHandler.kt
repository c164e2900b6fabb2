package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Error handler for getSeries.
 * Returns default seriesId "1" on API error.
 */
internal class SeriesErrorHandler(
    private val continuation: Continuation<String?>
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        // On any error the caller receives the fixed series ID "1" rather than null.
        continuation.resume("1")
    }
}
