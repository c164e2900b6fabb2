/*
 * Draws one row of the coin product list: it reads the product at the given index, passes its coin
 * counts, price, id and annotation to CoinProductItem, then draws a 1dp light-gray divider below
 * it. Clicks go to a handler built from the view model and the two shared MutableStates, so they
 * can update the tapped product id and the click flag.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

internal class CoinProductItemContent(
    private val items: List<CoinProduct>,
    private val isDisplayShortfallCoinView: Boolean,
    private val viewModel: PlayStoreBillingViewModel,
    private val tappedProductIdDelegate: MutableState<String?>,
    private val onClickFlgDelegate: MutableState<Boolean>,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val product = items[index]
        // The annotation is shown only when the shortfall view is off and the annotation text is
        // not blank. Each call builds a new click handler.
        CoinProductItem(
            product.coin.totalCoin,
            product.coin.bonusCoin,
            product.coin.paidCoin,
            product.price,
            product.productId,
            product.coin.annotation,
            CoinProductClickHandler(
                viewModel = viewModel,
                tappedProductIdDelegate = tappedProductIdDelegate,
                onClickFlgDelegate = onClickFlgDelegate,
            ),
            !isDisplayShortfallCoinView && product.coin.annotation.isNotBlank(),
            isDisplayShortfallCoinView,
        )
        Divider(
            thickness = 1.dp,
            color = JaldavelColor.Divider.extraLightGray,
        )
    }
}
