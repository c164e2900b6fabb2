/*
 * Decides what a tap on a chapter does in the story detail screen. If the story is not playable
 * and has no unexpired stay ticket, the stay dialog opens. If the ticket is still valid, the story
 * is marked for free tickets and tickets remain, the free ticket dialog opens; its listen button
 * spends a ticket on IO, rebuilds the channel around the matching story, plays the tapped chapter
 * and refreshes the footer count. Otherwise a non-playable story only clears its selection, and a
 * playable one starts the chapter directly.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import androidx.core.view.isVisible
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

suspend fun onChapterClick(
    fragment: StoryDetailFragment,
    currentStory: Story?,
    currentChannel: Channel?,
    view: View,
    chapter: Chapter
) {
    // This is read once before any branch, and a null result counts as zero tickets below.
    val ticketInfo = fragment.viewModel.getStayFreeTicketInfo()
    if (currentStory?.isPlayable == false) {
        // An empty stayTicketValid is mapped to null before Joda parses it; the isNullOrEmpty
        // check below sends a missing or empty value to the dialog whatever this comparison gives.
        val isTimeAfterTicketExpiration =
            DateTime.now(DateTimeZone.getDefault()).isAfter(
                DateTime(currentChannel?.stayTicketValid?.ifEmpty { null })
            )
        // Without a valid stay ticket the stay dialog is shown instead of playing
        if (isTimeAfterTicketExpiration || currentChannel?.stayTicketValid.isNullOrEmpty()) {
            // The chapter will not play, so its row is deselected before the dialog opens.
            view.isSelected = false
            currentChannel?.let { channel ->
                FirebaseUtil.sendEventImpsPgcDialog(channel)
            }
            StayDialog.showDialog(currentStory.name,
                fragment.childFragmentManager,
                PlayChapterClickAction(currentChannel, currentStory, fragment, chapter),
                ChapterClickCancelAction(currentChannel = currentChannel)
            )
            // Returning here stops the free ticket branch from opening a second dialog.
            return
        }
    }
    // For a non-playable story this is reached only while its stay ticket is still valid; a null
    // ticketInfo counts as 0 tickets, so no free ticket dialog is shown.
    if (currentStory?.isPlayable == false && currentStory.isStayFreeTicket && (ticketInfo?.ticketCount
            ?: 0) > 0
    ) {
        currentChannel?.let { channel ->
            FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(channel)
        }
        StayFreeTicketDialog.showDialog(
            currentStory.name,
            ticketInfo?.ticketCount ?: 0,
            fragment.childFragmentManager,
            onListenButtonClick = {
                val channelViewId = currentChannel?.viewId ?: ""
                val storyViewId = currentStory.viewId ?: ""
                currentChannel?.let { channel ->
                    FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogPlayButton(channel)
                }
                CoroutineScope(Dispatchers.Main).launch {
                    // The ticket is spent off the main thread, and the launch itself runs on Main,
                    // so the view model, adapter and footer updates below run on the main thread
                    // after spending returns.
                    withContext(Dispatchers.IO) {
                        fragment.spendStayFreeTicketAndReload(channelViewId, storyViewId)
                    }
                    var channel: Channel?
                    channel = fragment.viewModel.storyChannel.get() as Channel?

                    var updateChannel: Channel? = null
                    // If storyChannel holds no channel, updateChannel stays null and both
                    // storyChannel and storyDetail are set to null.
                    if (channel != null) {
                        val findStory =
                            fragment.viewModel.storySeries?.find { it.id == currentStory.id }
                        // The story wrapped here is the one in storySeries with the current
                        // story's id, not currentStory itself; if no id matches, null is passed
                        // in.
                        updateChannel = fragment.viewModel.wrapStoryInChannel(findStory, channel)
                    }
                    fragment.viewModel.storyChannel.set(updateChannel)
                    fragment.viewModel.storyDetail.postValue(updateChannel?.story)
                    // Chapters are matched by id rather than by equality with the tapped chapter;
                    // if no id matches, activeChapter is null and indexOf gives -1 to playChapter.
                    val activeChapter =
                        updateChannel?.story?.chapters?.firstOrNull { it.id == chapter.id }
                    updateChannel?.story?.chapters?.let { chapters ->
                        fragment.chapterAdapter.playChapter(chapters.indexOf(activeChapter))
                    }
                    // Ticket info is fetched again after spending so the footer shows the new
                    // count; with 0 tickets left, the visibility flag passed is false.
                    val ticketInfo = fragment.viewModel.getStayFreeTicketInfo()
                    (fragment.activity as? ChannelActivity)?.let {
                        val viewStayFreeTicketFooter = it.binding.viewStayFreeTicketFooter
                        viewStayFreeTicketFooter.updateTicketCount(
                            it.binding.viewMiniPlayer.isVisible,
                            (ticketInfo?.ticketCount ?: 0) > 0,
                            fragment.getString(
                                R.string.stay_free_ticket_footer_ticket_count,
                                ticketInfo?.ticketCount ?: 0,
                                ticketInfo?.maxTicketCount ?: 0
                            )
                        )
                    }
                }
            },
            onListenCancelButtonClick = {
                currentChannel?.let { channel ->
                    FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogCancelButton(channel)
                }
            }
        )
    } else {
        // A non-playable story that gets here, with no free ticket flag or no tickets left, only
        // loses its selection. A playable one plays the chapter at its index in the current
        // storyDetail chapter list, found by equality.
        if (currentStory?.isPlayable == false) {
            view.isSelected = false
        } else {
            (fragment.viewModel.storyDetail.value as? Story)?.let { story ->
                story.chapters?.let { chapters ->
                    fragment.chapterAdapter.playChapter(chapters.indexOf(chapter))
                }
            }
        }
    }
}
