/*
 * Plain labels for four kinds of dialog display, carrying no values.
 */
package jp.jaldavel.app.player.utils

enum class DisplayDialogType {
    POP_UP, STORY_SUGGESTED, PROFILE_DIALOG, IN_APP_MESSAGING
}
