/*
 * Maps icon kinds to the integer codes 0 and 1.
 */
package jp.jaldavel.app.player.model

enum class IconType(val type: Int) {
    NORMAL(0),
    SERIES(1)
}
