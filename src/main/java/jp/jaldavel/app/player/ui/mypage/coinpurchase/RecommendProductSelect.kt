/*
 * Handles a product tap: asks the billing view model to check that the product exists, stores its
 * id, then sets the click flag to true.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.runtime.MutableState

class RecommendProductSelect(private val viewModel: PlayStoreBillingViewModel, private val tappedProductIdState: MutableState<String>, private val onClickFlgState: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(productId: String) {
        viewModel.checkExistenceOfProduct(productId)
        tappedProductIdState.value = productId
        onClickFlgState.value = true
    }
}
