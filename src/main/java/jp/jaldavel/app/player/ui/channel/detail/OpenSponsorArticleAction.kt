/*
 * Opens a sponsor's article URL in a web view through SettingActivity, using the given context.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.content.Context
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.ui.setting.SettingActivity

/**
 * Sponsor記事を開く処理だけを担当するクラス
 * Sponsor記事表示という単一の関心事を表現
 */
internal class OpenSponsorArticleAction(
    private val sponsor: Sponsor,
    private val context: Context,
) : () -> Unit {
    
    override fun invoke() {
        // An empty URL skips the call, so tapping does nothing for a sponsor without an article
        // link.
        if (sponsor.url.isNotEmpty()) {
            SettingActivity.openWebViewArticle(context, sponsor.url)
        }
    }
}
