/*
 * Shows the commercial transaction act page by replacing the activity's content container with a
 * WebViewFragment.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment

internal class ChannelDetailFragmentInitViewsLambda(private val fragment: ChannelDetailFragment) :
    () -> Unit {
    /**
     * The cast fails with an exception if the fragment is detached or hosted by a different
     * activity type.
     */
    override fun invoke() {
        (fragment.activity as ChannelActivity).replaceFragmentReordered(
            R.id.container_content,
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT)
        )
    }
}
