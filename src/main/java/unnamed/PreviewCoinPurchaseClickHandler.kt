package unnamed

import jp.jaldavel.app.player.model.CoinTransaction

/**
 * Holds no state, so one shared instance covers all previews.
 */
internal object PreviewCoinPurchaseClickHandler : (CoinTransaction) -> Unit {
    override fun invoke(it: CoinTransaction) {
        // Clicks do nothing in previews
    }
}
