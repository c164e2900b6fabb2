/*
 * Marks how the profile step ended: Next sends Confirm, and the skip link sends Skip.
 */
package jp.jaldavel.app.player.ui.onboarding

enum class ActionName(val value: String) {
    Confirm("confirm"),
    Skip("skip"),
}
