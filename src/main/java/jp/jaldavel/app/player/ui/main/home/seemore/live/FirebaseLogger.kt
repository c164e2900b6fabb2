/*
 * Declares one logging call taking an event name and nullable-valued parameter pairs.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

interface FirebaseLogger {
    fun sendLog(eventName: String, params: List<Pair<String, Any?>>)
}
