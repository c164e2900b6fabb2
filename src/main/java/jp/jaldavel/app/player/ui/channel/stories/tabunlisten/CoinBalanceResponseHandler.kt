/*
 * Feeds a coin-wallet Resource to handleApiDefault with success, error and completion callbacks.
 * The success and error callbacks share the continuation, and the completion callback is a no-op
 * object.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.Continuation

internal class CoinBalanceResponseHandler(
    val continuation: Continuation<Int>
): Function1<Resource<CoinWallet>, Unit> {
    override fun invoke(it: Resource<CoinWallet>) {
        handleApiDefault(
            response = it,
            onSuccess = CoinBalanceSuccessHandler(continuation),
            onError = CoinBalanceErrorHandler(continuation),
            onComplete = CoinBalanceEmptyHandler
        )
    }
}
