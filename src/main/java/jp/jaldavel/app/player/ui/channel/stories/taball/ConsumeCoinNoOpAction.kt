/*
 * A shared callback object whose invocation does nothing at all.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


internal object ConsumeCoinNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
