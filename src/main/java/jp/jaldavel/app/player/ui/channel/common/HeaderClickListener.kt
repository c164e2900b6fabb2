/*
 * One no-argument callback, so implementers learn only that a click happened.
 */
package jp.jaldavel.app.player.ui.channel.common

interface HeaderClickListener {
    fun onItemClick()
}
