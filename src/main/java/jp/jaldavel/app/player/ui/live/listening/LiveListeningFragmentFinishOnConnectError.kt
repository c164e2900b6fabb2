/*
 * Finishes the activity holding the fragment, or does nothing when detached.
 */
package jp.jaldavel.app.player.ui.live.listening

internal class LiveListeningFragmentFinishOnConnectError(private val fragment: LiveListeningFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
