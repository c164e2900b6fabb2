/*
 * Rating choices, each carrying a nextTimeOfMonth integer; SKIP's is negative.
 */
package jp.jaldavel.app.player.utils

enum class TypeRate(val nextTimeOfMonth: Int) {
    CHEER(3),
    SEND_SURVEY(1),
    SKIP(-9999)
}
