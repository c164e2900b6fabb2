package jp.jaldavel.app.player.ui.channel.stories.taball

/**
 * No-op handler passed to handleApiDefault in getCoinBalance.
 */
internal object CoinBalanceNoOpHandler : () -> Unit {
    /**
     * Ignores the first loading state; the continuation waits for a result.
     */
    override fun invoke() {
        // No-op
    }
}
