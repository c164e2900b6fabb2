/*
 * Opens a chapter's article in the settings web view.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.Context
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.ui.setting.SettingActivity

internal class OpenChapterArticleAction(
    private val context: Context,
    private val chapter: Chapter
) : () -> Unit {
    override fun invoke() {
        // A missing article or URL becomes an empty string, which is still passed on.
        SettingActivity.openWebViewArticle(context, chapter.article?.url.orEmpty())
    }
}
