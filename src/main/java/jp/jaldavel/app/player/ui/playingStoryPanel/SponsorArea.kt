package jp.jaldavel.app.player.ui.playingStoryPanel

import androidx.compose.runtime.Composable

import jp.jaldavel.app.player.model.Article

// Sample content: a sponsor area with three mock articles.
internal val sponsorAreaPreviewContent: @Composable () -> Unit = {
    SponsorArea(listOf(Article.mock(), Article.mock(), Article.mock())) { url -> }
}
