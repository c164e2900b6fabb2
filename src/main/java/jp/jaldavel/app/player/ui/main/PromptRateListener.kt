/*
 * Callbacks for the three buttons of the rating prompt dialog.
 */
package jp.jaldavel.app.player.ui.main

interface PromptRateListener {
    fun onTapSendSurvey()
    fun onTapSkip()
    fun onTapCheer()
}
