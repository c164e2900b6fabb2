/*
 * Completion callback for the coin-balance request; its invoke does nothing.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

internal object CoinBalanceEmptyHandler: Function0<Unit> {
    override fun invoke() {}
}
