/*
 * Holds one user segment display kind, a pop-up, with code 0.
 */
package jp.jaldavel.app.player.utils

enum class NoticeUserSegmentDisplayType(val value: Int) {
    POP_UP(0)
}
