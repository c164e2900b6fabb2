/*
 * Names which of three library tabs is selected: all, liked or history.
 */
package jp.jaldavel.app.player.utils

enum class TabLibraryTypeSelected {
    TAB_ALL,

    TAB_LIKE,

    TAB_HISTORY
}
