/*
 * Lets the choices screen report whether the chosen motivation is drama.
 */
package jp.jaldavel.app.player.ui.onboarding

interface OnboardingChoiceViewModelInterface {
    fun selectMotivation(isDrama: Boolean)
}
