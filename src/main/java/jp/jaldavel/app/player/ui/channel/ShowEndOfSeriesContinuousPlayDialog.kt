/*
 * Shows the end-of-series dialog of recommended works for a channel, always flagged as the final
 * episode. It suspends while it fetches recommendations for the channel's viewId and shows nothing
 * when there are none. A tap on a recommended work closes the player sheet if it was on screen. It
 * then loads that work's channel detail on a main-thread coroutine and opens it.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialog
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ChannelActivity.showEndOfSeriesContinuousPlayDialog(
    currentChannel: Channel,
    logger: EndOfSeriesContinuousPlayDialogLogger,
) {
    val response = viewModel.getWorkRecommendations(viewId = currentChannel.viewId) ?: return
    val (subtitle, recommendWorks) = response
    // A blank subtitle or an empty list also ends here without a dialog.
    if (subtitle.isEmpty() || recommendWorks.isEmpty()) return
    // Needs at least one attached fragment, since last() throws on an empty list; the top fragment
    // is captured now and reused when a work is tapped.
    val currentVisibleFragment = supportFragmentManager.fragments.last()
    val currentVisibleName = FirebaseUtil.convertFragmentNameToLogValue(
        fragmentName = currentVisibleFragment::class.java.simpleName
    )
    EndOfSeriesContinuousPlayDialog.showDialog(
        recommendName = subtitle,
        currentSeriesImageUrl = currentChannel.image.orEmpty(),
        recommendedWorks = recommendWorks,
        isFinalEpisode = true,
        supportFragmentManager = supportFragmentManager,
        logger = logger,
        onRecommendedWorkClick = {
            if (currentVisibleName == FirebaseUtil.ScreenName.PLAYER.value) {
                (currentVisibleFragment as PlayerBottomSheetFragment).dismissDialog()
            }
            // おすすめ作品への遷移
            CoroutineScope(Dispatchers.Main).launch {
                // If the detail lookup returns null, the tap leads nowhere.
                val itemClicked = viewModel.getChannelDetailInfo(viewId = it.id)
                itemClicked?.let { channel ->
                    ChannelActivity.showRecommendedWorkDetail(this@showEndOfSeriesContinuousPlayDialog, channel)
                }
            }
        },
    )
}
