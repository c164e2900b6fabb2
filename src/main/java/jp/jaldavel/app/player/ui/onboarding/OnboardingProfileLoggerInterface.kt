/*
 * Analytics calls for the onboarding profile form: button tap and screen impression.
 */
package jp.jaldavel.app.player.ui.onboarding

interface OnboardingProfileLoggerInterface {
    fun sendTapProfileCompleteLog(action: ActionName)
    fun sendImpProfileLog(channel: String?, channelId: String?, storyId: String?)
}
