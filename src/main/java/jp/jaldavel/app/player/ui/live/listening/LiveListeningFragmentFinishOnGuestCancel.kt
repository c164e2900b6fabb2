/*
 * Finishes the fragment's activity when invoked; a detached fragment is ignored.
 */
package jp.jaldavel.app.player.ui.live.listening

internal class LiveListeningFragmentFinishOnGuestCancel(private val fragment: LiveListeningFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }

}
