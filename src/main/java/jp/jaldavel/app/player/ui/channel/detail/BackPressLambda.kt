/*
 * Sends a back press to the fragment's activity, or does nothing if detached.
 */
package jp.jaldavel.app.player.ui.channel.detail

internal class BackPressLambda(
    private val fragment: ChannelDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let { it.onBackPressed() }
    }
}
