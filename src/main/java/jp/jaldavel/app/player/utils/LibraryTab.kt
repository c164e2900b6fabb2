/*
 * Pairs each tab with an Int value, 0 to 2 in declared order.
 */
package jp.jaldavel.app.player.utils

/** ライブラリー画面のタブ種別 */
enum class LibraryTab(val value: Int) {
    CLIP(0),
    LIKE(1),
    PLAY_HISTORY(2)
}
