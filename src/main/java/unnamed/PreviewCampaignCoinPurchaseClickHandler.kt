package unnamed

import jp.jaldavel.app.player.model.CoinTransaction

/**
 * Stateless, so a single instance is reused by every caller.
 */
internal object PreviewCampaignCoinPurchaseClickHandler : (CoinTransaction) -> Unit {
    override fun invoke(it: CoinTransaction) {
        // Clicks do nothing in previews
    }
}
