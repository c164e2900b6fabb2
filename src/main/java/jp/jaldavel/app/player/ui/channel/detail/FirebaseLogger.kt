/*
 * Contract for sending one analytics event with its parameters as key-value pairs.
 */
package jp.jaldavel.app.player.ui.channel.detail

interface FirebaseLogger {
    fun sendLog(eventName: String, params: List<Pair<String, Any>>)
}
