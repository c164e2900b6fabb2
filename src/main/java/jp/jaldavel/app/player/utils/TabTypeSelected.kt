/*
 * Names which of two tabs is selected: all or TAB_UN_LISTENER.
 */
package jp.jaldavel.app.player.utils

enum class TabTypeSelected {
    TAB_ALL,

    TAB_UN_LISTENER
}
