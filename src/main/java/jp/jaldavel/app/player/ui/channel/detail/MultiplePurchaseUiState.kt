/*
 * Visibility and enabled flags for the multiple purchase UI, both false by default.
 */
package jp.jaldavel.app.player.ui.channel.detail

data class MultiplePurchaseUiState(
    val isVisible: Boolean = false,
    val enable: Boolean = false
)
