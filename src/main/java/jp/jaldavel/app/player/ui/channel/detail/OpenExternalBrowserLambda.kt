/*
 * Opens linkUrlBrowser through the activity's openExternalBrowser extension when invoked. The
 * activity stays referenced for as long as this callback is held.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.FragmentActivity
import jp.jaldavel.app.player.utils.openExternalBrowser

internal class OpenExternalBrowserLambda(
    private val activity: FragmentActivity,
    private val linkUrlBrowser: String
) : () -> Unit {
    override fun invoke() {
        activity.openExternalBrowser(linkUrlBrowser)
    }
}
