/*
 * Routes a tapped link in priority order: URLs containing that host open in an external browser,
 * else a channel id opens a screen, else an in-app web article.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.widget.TextView
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class OfficialInfoLinkAction(
    private val url: String,
    private val context: Context,
    private val channelId: String?,
    private val textView: TextView,
    private val storyId: String?
) : Function0<Unit> {
    override fun invoke() {
        if (url.contains("https://r.audio-platform.example/")) {
            context.openExternalBrowser(url)
        } else if (channelId != null) {
            openScreen(textView, channelId, storyId ?: "")
        } else {
            SettingActivity.openWebViewArticle(context, url)
        }
    }
}
