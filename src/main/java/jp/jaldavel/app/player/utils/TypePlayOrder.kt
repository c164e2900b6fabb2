/*
 * Two play-order directions, upward or downward, with no attached values.
 */
package jp.jaldavel.app.player.utils

enum class TypePlayOrder {
    PLAY_TO_UP,
    PLAY_TO_DOWN
}
