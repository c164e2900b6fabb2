package jp.jaldavel.app.player.ui.onboarding

/**
 * What the onboarding previews draw with: a view model, logger and navigation that do nothing.
 */
class TestOnboardingProfileViewModel : OnboardingProfileViewModelInterface {
    override fun skipOnboarding() {}
    override fun fillListenerInfo(age: String, gender: String, job: String, success: () -> Unit, failure: () -> Unit) {}
    override fun profileViewLaunched() {}
    override val channelViewIdToShow: String = ""
    override val storyViewIdToShow: String = ""
    override val liveViewId: String = ""
    override val moveToDrama: Boolean = false
}

/**
 * Both logging calls discard their arguments, so nothing is sent from a preview.
 */
class TestOnboardingProfileLogger : OnboardingProfileLoggerInterface {
    override fun sendTapProfileCompleteLog(action: ActionName) {}
    override fun sendImpProfileLog(channel: String?, channelId: String?, storyId: String?) {}
}

/**
 * Every navigation call is ignored, so tapping through a preview leaves it on the same screen.
 */
class TestOnboardingNavController : OnboardingNavController {
    override fun navigateHome() {}
    override fun navigateChoices() {}
    override fun navigateSearch() {}
    override fun navigateDrama() {}
    override fun navigateChannelOrStoryDetail(channelViewId: String, storyViewId: String) {}
}
