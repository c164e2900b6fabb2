/*
 * Finishes the fragment's activity when invoked, doing nothing when none exists.
 */
package jp.jaldavel.app.player.ui.live.listening

internal class LiveListeningFragmentFinishOnSameUser(private val fragment: LiveListeningFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.activity?.finish()
    }

}
