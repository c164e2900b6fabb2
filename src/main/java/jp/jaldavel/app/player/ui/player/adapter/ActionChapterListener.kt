/*
 * Callbacks for chapter actions: link URL, attached image, article image, and chapter taps,
 * flagging taps on the icon.
 */
package jp.jaldavel.app.player.ui.player.adapter

import jp.jaldavel.app.player.model.Chapter

interface ActionChapterListener {
    fun onActionLinkUrlClick(chapter: Chapter)
    fun onActionImageAttachClick(chapter: Chapter)
    fun onActionArticleImageClick(chapter: Chapter)
    fun onChapterClick(chapter: Chapter, isClickFromIcon: Boolean)
}
