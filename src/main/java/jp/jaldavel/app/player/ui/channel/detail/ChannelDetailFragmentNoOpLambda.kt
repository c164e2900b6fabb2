/*
 * A single stateless callback that does nothing when invoked.
 */
package jp.jaldavel.app.player.ui.channel.detail

internal object ChannelDetailFragmentNoOpLambda : () -> Unit {
    override fun invoke() {
        //do nothing
    }
}
