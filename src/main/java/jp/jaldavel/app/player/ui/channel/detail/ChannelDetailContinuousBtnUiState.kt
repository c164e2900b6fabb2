/*
 * Immutable button state for channel detail: three nullable fields default to null, isPlaying to
 * false.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Story

data class ChannelDetailContinuousBtnUiState(
    val alreadyHeard: Boolean? = null,
    val firstTargetIsFree: Boolean? = null,
    val targetStory: Story? = null,
    val isPlaying: Boolean = false
)
