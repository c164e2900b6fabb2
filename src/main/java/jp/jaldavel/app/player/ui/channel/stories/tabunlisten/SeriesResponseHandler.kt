/*
 * Passes a possibly null series-list Resource to handleApiDefault. The shared continuation resumes
 * with the first series id as a string on success, or with "1" on error.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.Series
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class SeriesResponseHandler(
    val continuation: Continuation<String?>
): Function1<Resource<List<Series>>?, Unit> {
    override fun invoke(it: Resource<List<Series>>?) {
        handleApiDefault(
            response = it,
            onSuccess = SeriesSuccessHandler(continuation),
            onError = SeriesErrorHandler(continuation)
        )
    }
}
