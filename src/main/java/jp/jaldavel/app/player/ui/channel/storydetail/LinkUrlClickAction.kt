/*
 * Opens the URL attached to a chapter, or the chapter's article URL as a fallback, then logs the
 * tap to Firebase with the kind of link and its URL.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.detectLinkOpenTapUrl

internal class LinkUrlClickAction(
    private val chapter: Chapter,
    private val fragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {

        // These defaults describe the manually attached URL; they switch to the article only when
        // the fallback is taken.
        var type = FirebaseUtil.ChapterContentsType.MANUAL_LINK
        var contentUrl = chapter.attachedUrl
        // If both the attached URL and the article URL are blank or missing, nothing opens, but
        // the tap is still logged as MANUAL_LINK with the attached URL as it stands.
        if (chapter.attachedUrl.isNullOrBlank()) {
            if (!chapter.article?.url.isNullOrBlank()) {
                chapter.article?.url?.let { url ->
                    url.detectLinkOpenTapUrl(fragment)
                }
                type = FirebaseUtil.ChapterContentsType.AUTO_LINK
                contentUrl = chapter.article?.url.toString()
            }
        } else {
            chapter.attachedUrl!!.detectLinkOpenTapUrl(fragment)
        }

        (fragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            FirebaseUtil.sendEventLogTapChapterContents(
                deviceUUID = fragment.userPreference.deviceUUID,
                channel = channel,
                chapter = chapter,
                screenName = FirebaseUtil.ScreenName.STORY_DETAIL,
                type = type,
                contentUrl = contentUrl
            )
        }
    }
}
