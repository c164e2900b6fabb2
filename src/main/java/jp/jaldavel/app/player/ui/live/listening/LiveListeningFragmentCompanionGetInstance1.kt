/*
 * Fills the argument bundle with the live and an optional invited flag.
 */
package jp.jaldavel.app.player.ui.live.listening

import android.os.Bundle

import jp.jaldavel.app.player.model.Live

internal class LiveListeningFragmentCompanionGetInstance1(
    private val isInvited: Boolean?,
    private val live: Live
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // A null or false value leaves key_invited out of the bundle.
        isInvited?.let { isInvited ->
            if (isInvited) {
                bundle.putBoolean("key_invited", true)
            }
        }
        bundle.putSerializable("LIVE", live)
    }

}
