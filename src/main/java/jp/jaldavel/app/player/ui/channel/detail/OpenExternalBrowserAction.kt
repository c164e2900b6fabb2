/*
 * Binds an activity and a URL string into a no-argument callback that passes that URL to the
 * activity's openExternalBrowser extension on each call.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.FragmentActivity
import jp.jaldavel.app.player.utils.openExternalBrowser

/** 外部ブラウザでリンクを開く。 */
private class OpenExternalBrowserAction(
    private val activity: FragmentActivity,
    private val linkUrlBrowser: String,
) : () -> Unit {
    override fun invoke() {
        activity.openExternalBrowser(linkUrlBrowser)
    }
}
