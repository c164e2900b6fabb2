/*
 * Reports the error status of a failed free ticket spend both to the view model and to the
 * suspended caller.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 無料ステイチケット消費 API の失敗時ハンドラ。
 */
internal class PostSpendStayFreeTicketErrorHandler(
    private val model: TabUnListenSeriesChannelStoryListViewModel,
    private val continuation: Continuation<Int?>
) : Function1<ErrorResponse?, Unit> {

    override fun invoke(response: ErrorResponse?) {
        // A null response yields null for both the posted value and the resumed result.
        model.zeroYenPlusSpendStatusCode.postValue(response?.errorCodeStatus)
        continuation.resume(response?.errorCodeStatus)
    }
}
