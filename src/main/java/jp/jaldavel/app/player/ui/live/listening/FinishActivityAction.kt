/*
 * Finishes the hosting activity when invoked, or does nothing if detached.
 */
package jp.jaldavel.app.player.ui.live.listening

internal class FinishActivityAction(private val fragment: LiveListeningFragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.finish()
    }

}
