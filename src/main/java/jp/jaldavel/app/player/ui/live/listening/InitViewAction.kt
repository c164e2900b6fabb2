/*
 * Re-runs the fragment's initView so it can serve as a plain callback.
 */
package jp.jaldavel.app.player.ui.live.listening

internal class InitViewAction(private val fragment: LiveListeningFragment) : () -> Unit {

    override fun invoke() {
        fragment.initView()
    }

}
