/*
 * Two one-column segment kinds, each carrying a fixed integer code.
 */
package jp.jaldavel.app.player.utils

enum class UserSegmentOneColumnType(val value: Int) {
    DEFAULT(0),
    ONE_DAY(1)
}
