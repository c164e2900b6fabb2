/*
 * Handles a tap on the play button in the story detail dialog. It logs the tap, then launches a
 * main-thread coroutine that spends a ticket, reloads the story detail data, and loads the series'
 * stories on a background dispatcher. That coroutine then sets the continuous play list, counts
 * the play and starts the chapters. Without waiting for that coroutine, it restarts the fragment's
 * counter runnable from zero. For a channel not yet followed, it shows a follow prompt whose
 * follow button follows the channel and then shows an explanation dialog.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PlayStoryClickAction(
    private val channel: Channel,
    private val fragment: StoryDetailFragment,
    private val binding: FragmentStoryDetailBinding,
) : () -> Unit {
    override fun invoke() {
        val channelViewId = channel.viewId
        // If the channel has no story, an empty id is passed to the view model calls below.
        val storyViewId = channel.story?.viewId ?: ""
        FirebaseUtil.sendEventTapPgcDialogPlayButton(channel)
        // This scope is not tied to the fragment's lifecycle. The launch returns at once, so the
        // counter restart and follow prompt below run before this body.
        CoroutineScope(Dispatchers.Main).launch {
            binding.viewModel?.postSpendStayTicket(channelViewId, storyViewId)
            binding.viewModel?.getSuspendDataForStoryDetail(channelViewId, storyViewId)
            // The coroutine waits for the series lookup and story list loading to finish here
            // before it sets the play list.
            withContext(Dispatchers.Default) {
                val series = binding.viewModel?.getSeries(channel.viewId)
                series?.let {
                    binding.viewModel?.getStoriesOfSeries(channel.viewId, it)
                }
            }
            // The play list is set only when the fragment has a source, but chapters play either
            // way.
            fragment.source?.let {
                binding.viewModel?.setContinuousPlayList(it)
            }
            binding.viewModel?.addPlayCount()
            fragment.playChapters()
        }

        // Removing pending callbacks before posting keeps a single queued instance of the counter
        // runnable, restarted at zero.
        fragment.apply {
            handler.removeCallbacks(updateCounterRunnable)
            counterValue = 0
            handler.post(updateCounterRunnable)
        }
        // Followed channels skip the follow prompt and its impression event.
        if (!channel.isFollowing) {
            FirebaseUtil.sendEventImpsPgcFollowDialog(channel)
            PromoteFollowDialog.showDialog(
                channel = this@PlayStoryClickAction.channel,
                supportFragmentManager = fragment.childFragmentManager,
                onFollowButtonClick = {
                    this@PlayStoryClickAction.fragment.channelViewModel.followChannel(channel.viewId)
                    FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(channel)
                    FollowedExplanationDialog.showDialog(
                        supportFragmentManager = this@PlayStoryClickAction.fragment.childFragmentManager,
                        onCloseButtonClick = {}
                    )
                },
                onCancelButtonClick = {
                    FirebaseUtil.sendEventTapPgcFollowDialogCancelButton(channel)
                },
            )
        }
    }
}
