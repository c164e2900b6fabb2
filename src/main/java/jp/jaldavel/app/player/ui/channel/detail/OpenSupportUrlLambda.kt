/*
 * Opens the channel's supportRepletionUrl in a web view article screen. It does so only when the
 * fragment has a context and the URL is not null; otherwise it does nothing.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class OpenSupportUrlLambda(
    private val fragment: ChannelDetailFragment,
    private val channel: Channel
) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            // Inside run, this is the non-null URL string.
            channel.supportRepletionUrl?.run {
                SettingActivity.openWebViewArticle(it, this)
            }
        }
    }
}
