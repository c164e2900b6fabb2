/*
 * UI state pairing a name and a draw-ready flag with a list of related works.
 */
package jp.jaldavel.app.player.ui.channel.detail

data class RelatedWorksUiState(
    val name: String,
    val readyToDraw: Boolean,
    val channels: List<RelatedWork>,
)
