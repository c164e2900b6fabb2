/*
 * A shared callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal object ObserverNoOpFirst : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
