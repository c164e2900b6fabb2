/*
 * Function object for the play button of the PGC zero-yen plus dialog. It logs the tap, then
 * launches SpendTicketAndPlayCoroutine on the main dispatcher with the series and story view ids.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PgcZeroYenPlayAction(
    private val channel: Channel,
    private val binding: FragmentStoryDetailBinding,
    private val fragment: StoryDetailFragment,
) : () -> Unit {
    override fun invoke() {
        val seriesViewId = channel.viewId
        // A channel without a story still launches, passing an empty story view id.
        val storyViewId = channel.story?.viewId ?: ""
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogPlayButton(channel = channel)

        CoroutineScope(Dispatchers.Main).launch(
            block = SpendTicketAndPlayCoroutine(
                binding,
                seriesViewId,
                storyViewId,
                fragment,
                channel
            )
        )
    }
}
