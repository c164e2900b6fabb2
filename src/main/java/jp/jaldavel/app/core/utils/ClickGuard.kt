/*
 * Keeps one timing state in the companion, shared by every caller in the process. debounce posts
 * its action to the main thread 700 ms later and may drop pending posts when it is called again
 * within that time. It then returns isThrottled, which says whether this call came within 700 ms
 * of the last accepted click.
 */
package jp.jaldavel.app.core.utils

import android.os.Handler
import android.os.Looper

/**
 * 防止过快点击
 */

class ClickGuard {
    companion object Debouncer {
        private var lastClickTime = 0L
        private var lastActionStart = 0L

        fun debounce(key: String? = null, action: (() -> Unit)? = null): Boolean {
            val now = System.currentTimeMillis()

            // A repeat within 700 ms with the same key, or with no key, clears every pending post
            // on mainHandler, not only the ones from that key. A different key keeps the earlier
            // action queued.
            if (now - lastActionStart < 700) {
                key?.let {
                    if (it == lastKey) {
                        mainHandler.removeCallbacksAndMessages(null)
                    }
                } ?: mainHandler.removeCallbacksAndMessages(null)
            }
            mainHandler.postDelayed({
                action?.invoke()
            }, 700)
            lastActionStart = now
            lastKey = key
            return isThrottled()
        }

        fun isThrottled(): Boolean {
            val now = System.currentTimeMillis()
            // A gap of exactly 0 ms is not counted as throttled. For example, with clicks at 1000
            // and 1500, the second returns true and lastClickTime stays 1000. A third click at
            // 1800 gives a gap of 800, so it returns false.
            if (now - lastClickTime > 0L && now - lastClickTime < 700) {
                return true
            }
            lastClickTime = now
            return false
        }

        private val mainHandler = Handler(Looper.getMainLooper())
        private var lastKey: String? = null
    }
}
