/*
 * Picks the end-of-series dialog to show when a story finishes. If a next-episode view id is
 * stored and the current story is known not to be the latest, it loads that story and shows a
 * continuous-play dialog whose buttons run the listen-next and multiple-purchase actions. If the
 * current story is the latest, the activity's own continuous-play dialog is shown on the main
 * thread. In every other case, including an unknown isLatest, nothing is shown.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialog
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun checkEndOfSeries(
    activity: ChannelActivity,
    logger: EndOfSeriesContinuousPlayDialogLogger,
    multiplePurchaseLogger: MultiplePurchaseLogger
) {
    val nextEpisodeViewId = activity.viewModel.nextEpisodeViewId
    // isLatest must be exactly false here; a null story or null isLatest skips this branch and
    // also fails the true check below.
    if (!nextEpisodeViewId.isNullOrEmpty() && activity.voiceAudioService.currentChannel?.story?.isLatest == false) {
        // A failed lookup gives null, and the dialog is still shown with an empty next-story
        // title.
        val story = activity.viewModel.getStoryById(nextEpisodeViewId)
        showEndOfSeriesDialog(
            activity = activity,
            logger = logger,
            multiplePurchaseLogger = multiplePurchaseLogger,
            story = story
        )
    } else {
        if (activity.voiceAudioService.currentChannel?.story?.isLatest == true) {
            activity.voiceAudioService.currentChannel?.let { channel ->
                CoroutineScope(Dispatchers.Main).launch {
                    activity.showEndOfSeriesContinuousPlayDialog(channel, logger)
                }
            }
        }
    }
}

private fun showEndOfSeriesDialog(
    activity: ChannelActivity,
    logger: EndOfSeriesContinuousPlayDialogLogger,
    multiplePurchaseLogger: MultiplePurchaseLogger,
    story: Story?
) {
    // Shows nothing when no channel is playing.
    val currentChannel = activity.voiceAudioService.currentChannel ?: return
    // The copy carries the next story to the listen action, while the image, channel id and story
    // id shown come from the current channel.
    val channel = currentChannel.copy(story = story)
    // last() throws NoSuchElementException if the fragment manager holds no fragments.
    val currentFragment = activity.supportFragmentManager.fragments.last()
    val currentFragmentName =
        FirebaseUtil.convertFragmentNameToLogValue(currentFragment::class.java.simpleName)

    EndOfSeriesContinuousPlayDialog.showDialog(
        nextStoryTitle = story?.name ?: "",
        currentSeriesImageUrl = currentChannel.image ?: "",
        isFinalEpisode = false,
        channelId = currentChannel.id,
        storyId = currentChannel.story?.id ?: 0,
        logger = logger,
        multiplePurchaseLogger = multiplePurchaseLogger,
        supportFragmentManager = activity.supportFragmentManager,
        onListenButtonClick = ContinuousPlayNextAction(
            currentFragmentName,
            currentFragment,
            activity,
            channel,
            story
        ),
        onMultiplePurchaseButtonClick = ContinuousPlayChannelAction(
            currentFragmentName,
            currentFragment,
            currentChannel,
            activity
        )
    )
    // The impression event is sent only when the next story was loaded.
    if (story != null) {
        FirebaseUtil.sendEventImpsListeningCompletionModalWithFragmentName(story.id, currentFragmentName)
    }
}
