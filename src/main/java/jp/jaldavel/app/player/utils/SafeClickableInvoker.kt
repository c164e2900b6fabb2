/*
 * Runs the call only when more than interval milliseconds have passed since the last run that went
 * through.
 */
package jp.jaldavel.app.player.utils

class SafeClickableInvoker {
    private var lastInvokedMillis: Long = 0L

    operator fun invoke(interval: Long, call: () -> Unit) {
        val current = System.currentTimeMillis()
        if (current - lastInvokedMillis > interval) {
            call()
            lastInvokedMillis = current
        }
    }
}
