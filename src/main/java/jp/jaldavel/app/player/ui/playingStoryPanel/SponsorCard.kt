package jp.jaldavel.app.player.ui.playingStoryPanel

import androidx.compose.runtime.Composable

import jp.jaldavel.app.player.model.Article

// Sample content: a single sponsor card for a mock article.
internal val sponsorCardPreviewContent: @Composable () -> Unit = { SponsorCard(Article.mock()) {} }
