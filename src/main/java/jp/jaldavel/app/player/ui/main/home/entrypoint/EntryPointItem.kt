/*
 * Immutable value holding an id, name and Compose gradient colors, compared by all three fields.
 */
package jp.jaldavel.app.player.ui.main.home.entrypoint

import androidx.compose.ui.graphics.Color

data class EntryPointItem(
    val id: String,
    val name: String,
    val gradient: List<Color>,
)
