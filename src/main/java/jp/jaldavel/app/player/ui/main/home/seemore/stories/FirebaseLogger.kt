package jp.jaldavel.app.player.ui.main.home.seemore.stories

/**
 * Unified interface for logging events to firebase.
 */
interface FirebaseLogger {
    /**
     * Params are ordered pairs whose values may be null.
     */
    fun sendLog(eventName: String, params: List<Pair<String, Any?>>)
}
