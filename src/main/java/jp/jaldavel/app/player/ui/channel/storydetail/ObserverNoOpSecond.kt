/*
 * A second shared () -> Unit object; invoking it has no effect.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal object ObserverNoOpSecond : () -> Unit {
    override fun invoke() {}
}
