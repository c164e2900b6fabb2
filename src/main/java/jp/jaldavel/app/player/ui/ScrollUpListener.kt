/*
 * Single-method callback interface; implementers define what happens when onScrollUp is called.
 */
package jp.jaldavel.app.player.ui

interface ScrollUpListener {
    fun onScrollUp()
}
