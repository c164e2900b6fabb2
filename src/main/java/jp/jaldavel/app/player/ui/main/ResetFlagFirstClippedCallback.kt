/*
 * Function object that calls setFlagFirstClipped on the activity's user preferences.
 */
package jp.jaldavel.app.player.ui.main

class ResetFlagFirstClippedCallback(private val activity: MainActivity) : (() -> Unit) {
    override fun invoke() {
        activity.userPreference.setFlagFirstClipped()
    }
}
