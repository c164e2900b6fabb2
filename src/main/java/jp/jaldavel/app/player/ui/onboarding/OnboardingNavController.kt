/*
 * Destinations onboarding can navigate to, including channel or story detail by view id.
 */
package jp.jaldavel.app.player.ui.onboarding

interface OnboardingNavController {
    fun navigateHome()
    fun navigateChoices()
    fun navigateSearch()
    fun navigateDrama()
    fun navigateChannelOrStoryDetail(channelViewId: String, storyViewId: String)
}
