/*
 * Contract for the onboarding profile view model: skip, submit age, gender and job with callbacks,
 * and expose view ids and a drama flag.
 */
package jp.jaldavel.app.player.ui.onboarding

interface OnboardingProfileViewModelInterface {
    fun skipOnboarding()

    fun fillListenerInfo(
        age: String,
        gender: String,
        job: String,
        success: () -> Unit,
        failure: () -> Unit
    )

    fun profileViewLaunched()

    val channelViewIdToShow: String

    val storyViewIdToShow: String

    val liveViewId: String

    val moveToDrama: Boolean
}
