/*
 * A no-op callback for the coin consumption dialog, doing nothing.
 */
package jp.jaldavel.app.player.ui.channel.detail

/**
 * コイン消費ダイアログの空処理
 */
internal object CoinConsumptionEmptyLambda : Function0<Unit> {
    override fun invoke() {
        // 何もしない
    }
}
