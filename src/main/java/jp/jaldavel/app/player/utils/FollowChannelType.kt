/*
 * Follow channel filters, each carrying an integer value from 1 to 3.
 */
package jp.jaldavel.app.player.utils

enum class FollowChannelType(val value: Int) {
    ALL(1),
    PUGC(2),
    PGC(3)
}
