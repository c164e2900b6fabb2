/*
 * Stateless singleton zero-argument function object whose invocation returns Unit without side
 * effects.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal object ConsumeCoinNoOp : () -> Unit {
    override fun invoke() = Unit
}
