/*
 * Exposes the related-works UI state as a read-only StateFlow whose current value may be null.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlinx.coroutines.flow.StateFlow

interface ChannelDetailForSeriesViewModelInterface {
    val uiState: StateFlow<RelatedWorksUiState?>
}
