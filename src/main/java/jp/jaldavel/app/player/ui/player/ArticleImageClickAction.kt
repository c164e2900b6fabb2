/*
 * Handles a tap on a chapter's article thumbnail by opening the article URL in a web view and
 * logging the tap as an image-link chapter-contents event.
 */
package jp.jaldavel.app.player.ui.player

import android.content.Context
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class ArticleImageClickAction(
    private val chapter: Chapter,
    private val context: Context,
    private val fragment: PlayerBottomSheetFragment,
    private val channel: Channel
) : () -> Unit {
    /**
     * 記事サムネイルタップ時遷移処理
     * -> webViewで表示する
     */
    override fun invoke() {
        // When the chapter has no article or the article has no URL, nothing opens and no event is
        // logged.
        chapter.article?.url?.let { url ->
            SettingActivity.openWebViewArticle(context, url)

            // The event carries the same URL that was opened.
            FirebaseUtil.sendEventLogTapChapterContents(
                fragment.userPreference.deviceUUID,
                channel,
                chapter,
                FirebaseUtil.ScreenName.PLAYER,
                FirebaseUtil.ChapterContentsType.IMAGE_LINK,
                url
            )
        }
    }
}
