/*
 * Callbacks that InvitationDialog fires after closing: onTapComplete for accept and onTapSkip for
 * decline.
 */
package jp.jaldavel.app.player.ui.live.dialog

interface InvitationListener {
    fun onTapComplete()
    fun onTapSkip()
}
