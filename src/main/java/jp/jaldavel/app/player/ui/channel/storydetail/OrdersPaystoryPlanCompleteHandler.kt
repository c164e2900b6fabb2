/*
 * Serves as a completion callback; calling it has no effect.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal object OrdersPaystoryPlanCompleteHandler : () -> Unit {
    override fun invoke() {}
}
