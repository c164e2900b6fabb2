/*
 * Null-safe emptiness check: true only for null or zero-length input, so "  " counts as non-empty.
 */
package jp.jaldavel.app.player.utils

object TextUtils {
    fun isEmpty(str: CharSequence?): Boolean {
        return if (str == null || str.isEmpty()) {
            true
        } else str.length == 0
    }
}
