package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation destination content that renders nothing.
internal val emptyNavigationContent: @Composable (NavBackStackEntry) -> Unit = {}
