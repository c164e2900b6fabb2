/*
 * Supplies one shared, stateless callback that returns Unit and changes nothing.
 */
package jp.jaldavel.app.player.ui.channel.detail

/** 何もしないラムダ。 */
private object NoOpSecondaryAction : () -> Unit {
    override fun invoke() = Unit
}
