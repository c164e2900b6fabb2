/*
 * Replaces the content container of the hosting ChannelActivity with a WebViewFragment for the
 * given app info URL.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment

internal class ShowWebViewAction constructor(
         private val fragment: StoryDetailFragment,
         private val  transitionURL: WebViewFragment.AppInfoUrl
) : () -> Unit {
    /**
     * The fragment must be attached to a ChannelActivity, because the cast is unchecked.
     */
    override fun invoke() {
        (fragment.activity as ChannelActivity).replaceFragmentReordered(
                R.id.container_content,
                WebViewFragment.getInstance(transitionURL)
        )
    }
}
