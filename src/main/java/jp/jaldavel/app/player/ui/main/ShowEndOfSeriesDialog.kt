/*
 * Looks up a story by view ID and, while the audio service has a current channel, shows the
 * end-of-series continuous-play dialog for that channel, then logs an impression. The last
 * fragment in the activity's fragment manager, converted to a log value, names the screen for both
 * the button handlers and the impression. The listen button opens series detail with autoplay for
 * the channel carrying the looked-up story. The multiple-purchase button opens channel detail when
 * needed, then the purchase view. If the player bottom sheet is the visible fragment, both buttons
 * first dismiss its dialog.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialog
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.main.MainActivity.TabType
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseActivity
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil

suspend fun MainActivity.showEndOfSeriesDialog(
    viewId: String,
    endOfSeriesContinuousPlayLogger: EndOfSeriesContinuousPlayDialogLogger,
    multiplePurchaseLogger: MultiplePurchaseLogger
) {
    // Suspends while the view model fetches the story; a null result still allows the dialog, with
    // an empty title and no tap event.
    val detailStory = viewModel.getStoryById(viewId)

    // Needs at least one attached fragment, because last() throws on an empty list; the most
    // recently added fragment is treated as the visible screen.
    val visibleFragment =
        supportFragmentManager.fragments.last()
    var currentVisibleView = visibleFragment::class.java.simpleName
    currentVisibleView = FirebaseUtil.convertFragmentNameToLogValue(currentVisibleView)

    // show dialog
    val currentChannel = voiceAudioService.currentChannel
    // With no current channel no dialog appears, but the impression below is still sent if the
    // story was found.
    if (currentChannel != null) {
        val currentChannelWithStory = currentChannel.copy(
            story = detailStory
        )

        // storyId comes from the current channel's own story, not the looked-up one, and is 0 when
        // the channel has none.
        EndOfSeriesContinuousPlayDialog.showDialog(
            nextStoryTitle = detailStory?.name ?: "",
            currentSeriesImageUrl = currentChannelWithStory.image ?: "",
            isFinalEpisode = false,
            channelId = currentChannel.id,
            storyId = currentChannel.story?.id ?: 0,
            logger = endOfSeriesContinuousPlayLogger,
            multiplePurchaseLogger = multiplePurchaseLogger,
            supportFragmentManager = supportFragmentManager,
            onListenButtonClick = {
                if (currentVisibleView == FirebaseUtil.ScreenName.PLAYER.value) {
                    (visibleFragment as PlayerBottomSheetFragment).dismissDialog()
                }
                ChannelActivity.openSeriesDetailAndPlayAutomatically(
                    this,
                    currentChannelWithStory
                )
                detailStory?.let { story ->
                    FirebaseUtil.sendEventTapListeningCompletionModalNextButton(
                        storyId = story.id
                    )
                }

            },
            onMultiplePurchaseButtonClick = {
                if (currentVisibleView == FirebaseUtil.ScreenName.PLAYER.value) {
                    (visibleFragment as PlayerBottomSheetFragment).dismissDialog()
                }
                if (visibleFragment is ChannelDetailForSeriesFragment) {
                    val channel = visibleFragment.viewModel.getChannelDetailLiveData().value
                    // Channel detail is opened only when the visible series fragment shows a
                    // different channel, so a detail screen already showing this channel is
                    // reused.
                    if (channel?.viewId != currentChannel.viewId) {
                        ChannelActivity.openChannelDetail(
                            this,
                            channelId = currentChannel.viewId
                        )
                    }
                } else {
                    ChannelActivity.openChannelDetail(
                        this,
                        channelId = currentChannel.viewId
                    )
                }
                MultiplePurchaseActivity.openMultiplePurchaseView(
                    activity = this,
                    channelId = currentChannel.id,
                    channelViewId = currentChannel.viewId,
                    channelName = currentChannel.name
                )
            }
        )
    }
    // send impress
    var fragment = TabType.values().firstOrNull { it.logValue == currentVisibleView }
    // When the visible screen is one of the main tabs, the impression is credited to the tab
    // selected in bottom navigation, or an empty name if none is set.
    if (fragment != null) {
        currentVisibleView = viewModel.currentTabBottomNavigation.value?.logValue ?: ""
    }
    // No impression is logged when the story lookup returned null.
    detailStory?.let {
        FirebaseUtil.sendEventImpsListeningCompletionModalWithFragmentName(it.id, currentVisibleView)
    }
}
