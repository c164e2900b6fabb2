/*
 * Sends a named log event with ordered parameters whose values may be null.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

interface FirebaseLogger {
    fun sendLog(name: String, params: List<Pair<String, Any?>>)
}
