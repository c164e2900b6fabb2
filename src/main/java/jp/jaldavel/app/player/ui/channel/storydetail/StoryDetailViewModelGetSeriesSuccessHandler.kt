/*
 * Resumes the series-id lookup with the id of the first series in the list, as a string.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Series
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class StoryDetailViewModelGetSeriesSuccessHandler(
    private val continuation: Continuation<String>,
) : Lambda<Unit>(1), Function1<List<Series>?, Unit> {
    override fun invoke(list: List<Series>?) {
        // A null list, an empty list or a null id all give ""; a first id of 42 gives "42".
        continuation.resumeWith(Result.success((list?.firstOrNull())?.id?.toString() ?: ""))
    }
}
