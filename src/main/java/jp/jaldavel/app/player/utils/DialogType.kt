/*
 * Chooses which share layout DialogShareSNS inflates for the dialog.
 */
package jp.jaldavel.app.player.utils

enum class DialogType {
    DIALOG_RECOMMEND_SHARE_TWITTER,
    DIALOG_SHARE_TWITTER
}
