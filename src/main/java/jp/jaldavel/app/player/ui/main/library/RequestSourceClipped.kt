/*
 * Pairs a story view id with an isFromClipped flag that defaults to false.
 */
package jp.jaldavel.app.player.ui.main.library

data class RequestSourceClipped(val storyViewId: String, val isFromClipped:Boolean= false)
