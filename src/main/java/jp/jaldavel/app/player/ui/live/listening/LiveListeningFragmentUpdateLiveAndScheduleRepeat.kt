/*
 * Updates the live, then posts the runnable again after repeatInterval if a handler exists.
 */
package jp.jaldavel.app.player.ui.live.listening

internal suspend inline fun LiveListeningFragment.updateLiveAndScheduleRepeat() {
    viewModel.updateLive()
    getLiveHandler?.run {
        postDelayed(runnable!!, repeatInterval)
    }
}
