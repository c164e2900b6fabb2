/*
 * A no-op callback for the coin dialog's cancel button.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

internal object CancelPurchaseAction : Function0<Unit> {
    override fun invoke() = Unit
}
