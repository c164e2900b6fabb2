/*
 * Handles a tap on a chapter's link button. It opens the chapter's attached URL if there is one,
 * otherwise the article URL, and then logs which kind of link was used.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.detectLinkOpenTapUrl

internal class LinkUrlClickAction(
    private val chapter: Chapter,
    private val fragment: PlayerBottomSheetFragment
) : () -> Unit {
    /**
     * 記事リンクボタンタップ時遷移処理
     *  -> 記事紐付けURLがあればそれを開く
     *  -> なければ記事のURLを開く
     */
    override fun invoke() {
        // These defaults describe the attached-URL case. They are overwritten only when the
        // article-URL branch runs.
        var linkContentType = FirebaseUtil.ChapterContentsType.MANUAL_LINK
        var linkContentUrl = chapter.attachedUrl
        // A blank attached URL falls back to the article URL. If both are blank, nothing opens,
        // but the tap is still logged as MANUAL_LINK with the blank attached URL.
        if (!chapter.attachedUrl.isBlank()) {
            chapter.attachedUrl.detectLinkOpenTapUrl(fragment)
        } else if ((chapter.article != null && chapter.article?.url != null && !chapter.article?.url.isNullOrBlank())) {
            chapter.article?.url?.also {
                it.detectLinkOpenTapUrl(fragment)
            }
            linkContentType = FirebaseUtil.ChapterContentsType.AUTO_LINK
            linkContentUrl = chapter.article?.url.toString()
        }

        (fragment.viewModel.currentChannel.get() as Channel?)?.also { channel ->
            FirebaseUtil.sendEventLogTapChapterContents(
                fragment.userPreference.deviceUUID,
                channel,
                chapter,
                FirebaseUtil.ScreenName.PLAYER,
                linkContentType,
                linkContentUrl
            )
        }
    }
}
