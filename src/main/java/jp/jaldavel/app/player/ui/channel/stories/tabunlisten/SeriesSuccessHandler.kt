/*
 * Resumes the waiting coroutine with the id of the first series, as a string.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Series
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SeriesSuccessHandler(
    val continuation: Continuation<String?>
): Function1<List<Series>?, Unit> {
    override fun invoke(it: List<Series>?) {
        // A null or empty list gives null; a list whose first series has id 42 gives "42".
        val series = it?.firstOrNull()
        val seriesId = series?.id
        this.continuation.resume(seriesId?.toString())
    }
}
