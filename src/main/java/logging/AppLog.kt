package logging

import timber.log.Timber

/**
 * The app's debug log (the LINE sign-in steps), written through Timber.
 */
object AppLog {
    fun debug(message: String) {
        Timber.d(message)
    }
}
