/*
 * Closes the player sheet, then shows a WebViewFragment for the given AppInfoUrl in the host
 * activity's container: container_content in ChannelActivity, main_container in MainActivity.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment

class OpenWebViewAction(
    private val fragment: PlayerBottomSheetFragment,
    private val transitionURL: WebViewFragment.AppInfoUrl,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // The sheet is dismissed before the type check, so any other host only loses the sheet and
        // no page opens.
        fragment.dismissAllowingStateLoss()
        if (fragment.activity is ChannelActivity) {
            (fragment.activity as ChannelActivity).replaceFragmentReordered(
                R.id.container_content,
                WebViewFragment.getInstance(transitionURL),
            )
        } else if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).replaceFragmentReordered(
                R.id.main_container,
                WebViewFragment.getInstance(transitionURL),
            )
        }
    }
}
