/*
 * On invoke, starts tapped-story playback on a new main-dispatcher coroutine, then clears
 * tappedPurchaseStory and adds the footer margin.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** コルーチンを起動して再生し、tappedPurchaseStory と footer を更新する。 */
internal class TapStoryAction(
    private val fragment: ChannelDetailForSeriesFragment,
    private val channel: Channel,
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            TapStoryPlayAction(fragment, channel).run()
        }
        // launch only queues the coroutine, so when invoked on the main thread these two lines run
        // before playback starts.
        fragment.viewModel.tappedPurchaseStory.postValue(null)
        fragment.addMarginFooter()
    }
}
