package unnamed

import jp.jaldavel.app.player.model.CoinTransaction

/**
 * Stateless no-op, so a single object is shared by all callers.
 */
internal object PreviewCoinUsageClickHandler : (CoinTransaction) -> Unit {
    override fun invoke(it: CoinTransaction) {
        // Clicks do nothing in previews
    }
}
