/*
 * Logging hooks for the choices screen: one impression event and one tap event per motivation.
 */
package jp.jaldavel.app.player.ui.onboarding

interface OnboardingChoicesLoggerInterface {
    fun sendImpChoicesLog()

    fun sendTapChoicesLog(motivationType: MotivationType)
}
