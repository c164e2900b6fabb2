/*
 * Opens the current channel's support URL in the settings web view.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class OpenSupportArticleAction(private val fragment: StoryDetailFragment) : () -> Unit {
    override fun invoke() {
        // Nothing opens when the fragment has no context, there is no channel, or the channel has
        // no support URL.
        fragment.context?.let { context ->
            (fragment.viewModel.storyChannel.get() as Channel?)?.supportRepletionUrl?.let { url ->
                SettingActivity.openWebViewArticle(context, url)
            }
        }
    }
}
