package unnamed

import jp.jaldavel.app.player.model.CoinTransaction

/**
 * Holds no state, so every preview can share this one instance.
 */
internal object PreviewConsumptionDeductionClickHandler : (CoinTransaction) -> Unit {
    override fun invoke(it: CoinTransaction) {
        // Clicks do nothing in previews
    }
}
