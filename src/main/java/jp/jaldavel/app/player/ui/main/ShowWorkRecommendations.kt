/*
 * Fetches work recommendations for a channel and, when both the title and the channel list are
 * non-empty, shows the end-of-series dialog in its final-episode form listing those works. Tapping
 * a work dismisses the player sheet's dialog if the player is the visible fragment, then loads
 * that channel's details and opens its recommended-work detail screen.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialog
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MainActivity.showWorkRecommendations(
    currentChannel: Channel,
    endOfSeriesContinuousPlayLogger: EndOfSeriesContinuousPlayDialogLogger
) {
    // A null result shows nothing.
    val data = viewModel.getWorkRecommendations(currentChannel.viewId)
    if (data != null) {
        val (title, channels) = data
        if (title.isNotEmpty() && channels.isNotEmpty()) {
            // Needs at least one attached fragment, since last() throws on an empty list; the
            // latest fragment is taken as the visible screen.
            val voiceFragment =
                supportFragmentManager.fragments.last()
            var currentVisibleView = voiceFragment::class.java.simpleName
            currentVisibleView = FirebaseUtil.convertFragmentNameToLogValue(currentVisibleView)

            EndOfSeriesContinuousPlayDialog.showDialog(
                recommendName = title,
                currentSeriesImageUrl = currentChannel.image ?: "",
                recommendedWorks = channels,
                isFinalEpisode = true,
                logger = endOfSeriesContinuousPlayLogger,
                supportFragmentManager = supportFragmentManager,
                onRecommendedWorkClick = { channel ->
                    if (currentVisibleView == FirebaseUtil.ScreenName.PLAYER.value) {
                        (voiceFragment as PlayerBottomSheetFragment).dismissDialog()
                    }

                    CoroutineScope(Dispatchers.Main).launch {
                        // This lookup runs in a fresh Main-dispatcher scope, not in the caller's
                        // coroutine; if it returns null, no screen opens.
                        val channelInfo = viewModel.getChannelDetailInfo(channel.id)

                        channelInfo?.let {
                            ChannelActivity.showRecommendedWorkDetail(
                                this@showWorkRecommendations,
                                it
                            )
                        }
                    }
                }
            )
        }
    }
}
