/*
 * Does nothing when invoked; passed as the pay-story order's onComplete callback.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


internal object OrdersPaystoryNoopHandler : Function0<Unit> {
    override fun invoke() {
    }
}
