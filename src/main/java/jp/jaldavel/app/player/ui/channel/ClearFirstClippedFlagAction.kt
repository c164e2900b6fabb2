/*
 * When invoked, calls setFlagFirstClipped on the activity's user preference.
 */
package jp.jaldavel.app.player.ui.channel

class ClearFirstClippedFlagAction(private val activity: ChannelActivity) : () -> Unit {
    override fun invoke() {
        activity.userPreference.setFlagFirstClipped()
    }
}
