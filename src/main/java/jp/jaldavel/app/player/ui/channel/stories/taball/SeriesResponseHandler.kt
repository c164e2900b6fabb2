package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

/**
 * Response handler for getSeries.
 * Resolves the first series ID from the series list.
 */
internal class SeriesResponseHandler(
    private val continuation: Continuation<String?>
) : (Resource<List<Series>>) -> Unit {
    override fun invoke(response: Resource<List<Series>>) {
        // Success and error handlers resume the same continuation, so each response must reach
        // only one of them.
        handleApiDefault(
            response = response,
            onSuccess = SeriesSuccessHandler(continuation),
            onError = SeriesErrorHandler(continuation)
        )
    }
}
