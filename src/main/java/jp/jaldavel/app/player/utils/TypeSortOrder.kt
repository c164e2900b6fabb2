/*
 * Sort directions, each mapped to the string "new" or "old".
 */
package jp.jaldavel.app.player.utils

enum class TypeSortOrder(val value: String) {
    NEW_TO_OLD("new"),
    OLD_TO_NEW("old")
}
