package unnamed

import jp.jaldavel.app.player.model.CoinTransaction

/**
 * Stateless, so one shared instance serves every preview using it.
 */
internal object PreviewCampaignCoinExpiredClickHandler : (CoinTransaction) -> Unit {
    override fun invoke(it: CoinTransaction) {
        // Clicks do nothing in previews
    }
}
