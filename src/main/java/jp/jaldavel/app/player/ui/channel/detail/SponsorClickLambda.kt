/*
 * Opens the sponsor's URL in a web view article screen, and skips sponsors whose URL is empty.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.content.Context
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class SponsorClickLambda(
    private val sponsor: Sponsor,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (sponsor.url.isNotEmpty())
            SettingActivity.openWebViewArticle(context, sponsor.url ?: "")
    }
}
