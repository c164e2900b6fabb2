/*
 * Suspends for one second, then tells the fragment's view model that related works may be drawn;
 * cancelling during the wait skips that call.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlinx.coroutines.delay

/**
 * 1000ms 待ってから viewModel の readyToDrawRelatedWorks を呼ぶ。
 */
internal class ReadyToDrawRelatedWorksAction(
    private val fragment: ChannelDetailForSeriesFragment,
) {
    suspend fun run() {
        delay(1000)
        fragment.viewModel.readyToDrawRelatedWorks()
    }
}
