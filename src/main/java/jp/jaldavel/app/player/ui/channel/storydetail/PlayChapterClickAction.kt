/*
 * Handles the play choice in a chapter dialog: it logs the tap, then spends a ticket and reloads
 * the story data in a coroutine before playing the chosen chapter. The coroutine does not block,
 * so the follow prompt below runs first, using the channel the view model held before the reload.
 * Only a known channel that is not yet followed gets that prompt.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayChapterClickAction(
    private val currentChannel: Channel?,
    private val currentStory: Story,
    private val fragment: StoryDetailFragment,
    private val chapter: Chapter
) : Function0<Unit> {
    override fun invoke() {
        // A missing channel or story id becomes an empty string and is still passed to the
        // view-model calls.
        val channelViewId = currentChannel?.viewId ?: ""
        val storyViewId = currentStory.viewId ?: ""
        currentChannel?.let { channel -> FirebaseUtil.sendEventTapPgcDialogPlayButton(channel) }
        CoroutineScope(Dispatchers.Main).launch {
            // Spends a stay ticket, then reloads the series, its stories and the channel detail
            withContext(Dispatchers.IO) {
                fragment.viewModel.postSpendStayTicket(channelViewId, storyViewId)
                val series = fragment.viewModel.getSeries(channelViewId)
                fragment.viewModel.getStoriesOfSeries(channelViewId, series)
                fragment.viewModel.getChannelDetailInfo(channelViewId)
            }

            // Reads the channel again after the reload and wraps into it the reloaded story whose
            // id matches the current one; if there is no channel, the result is null.
            val channel = (fragment.viewModel.storyChannel.get() as Channel?)?.let { parentChannel ->
                fragment.viewModel.wrapStoryInChannel(
                    fragment.viewModel.storySeries?.firstOrNull { it.id == currentStory.id },
                    parentChannel
                )
            }

            fragment.viewModel.storyChannel.set(channel)
            fragment.viewModel.storyDetail.postValue(channel?.story)

            // indexOf gives -1 when the chapter is missing, so the guard skips playback; with
            // chapter ids [a, b, c] and chapter b, position 1 plays.
            val targetChapter = channel?.story?.chapters?.firstOrNull { it.id == chapter.id }
            val targetPosition = channel?.story?.chapters?.indexOf(targetChapter)
            if (targetPosition != null && targetPosition >= 0) {
                fragment.chapterAdapter.playChapter(targetPosition)
            }
        }
        if (currentChannel != null && !currentChannel.isFollowing) {
            (fragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                FirebaseUtil.sendEventImpsPgcFollowDialog(channel)
                PromoteFollowDialog.showDialog(
                    channel,
                    fragment.childFragmentManager,
                    {
                        // On follow, this sends the follow request, logs the tap and shows an
                        // explanation dialog whose close callback does nothing.
                        fragment.channelViewModel.followChannel(channel.viewId)

                        FirebaseUtil.sendEventTapPgcFollowDialogFollowButton(channel)

                        FollowedExplanationDialog.showDialog(
                            fragment.childFragmentManager
                        ) {}
                    },
                    {
                        FirebaseUtil.sendEventTapPgcFollowDialogCancelButton(channel)
                    }
                )
            }
        }
    }
}
