/*
 * Callbacks that LiveConfirmDialog fires after closing: onTapPositive for the main button and
 * onTapNegative for the other.
 */
package jp.jaldavel.app.player.ui.live.dialog

interface LiveConfirmListener {
    fun onTapPositive()
    fun onTapNegative()
}
