/*
 * A suspending function of a coroutine scope that, when run, calls confirmPurchase on the view
 * model and ignores the scope.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import kotlinx.coroutines.CoroutineScope

class ConfirmPurchaseEffect(
    private val viewModel: MultiplePurchaseListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmPurchase()
    }
}
