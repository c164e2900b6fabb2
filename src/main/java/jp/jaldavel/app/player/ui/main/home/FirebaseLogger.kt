/*
 * Abstracts sending a named log event with a list of key-value parameters.
 */
package jp.jaldavel.app.player.ui.main.home

interface FirebaseLogger {
    fun sendLog(eventName: String, params: List<Pair<String, Any>>)
}
