package jp.jaldavel.app.player.ui.compose.component

/**
 *
 * リンク情報
 *
 */
data class LinkInfos(val url: String, val start: Int, val end: Int)
