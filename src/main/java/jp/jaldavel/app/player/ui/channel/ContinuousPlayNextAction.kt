/*
 * Moves on to the next episode's series from continuous play. It closes the player sheet when that
 * is the visible screen, then opens the next channel's series detail with automatic playback, and
 * finally logs the tap.
 */
package jp.jaldavel.app.player.ui.channel

import androidx.fragment.app.Fragment
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class ContinuousPlayNextAction(
    private val currentVisibleName: String?,
    private val currentVisibleFragment: Fragment?,
    private val activity: ChannelActivity,
    private val nextEpisodeStoryChannel: Channel,
    private val nextEpisodeStory: Story?,
) : () -> Unit {
    override fun invoke() {
        // 連続再生実行画面遷移
        // 最新のプレイページにいて遷移する場合にはダイアログを閉じてから遷移する必要がある
        if (currentVisibleName == FirebaseUtil.ScreenName.PLAYER.value) {
            (currentVisibleFragment as PlayerBottomSheetFragment).dismissDialog()
        }
        // 次の作品に遷移して自動再生
        ChannelActivity.openSeriesDetailAndPlayAutomatically(activity, nextEpisodeStoryChannel)
        // イベントログ送信
        nextEpisodeStory?.let {
            // The event is logged only when a next story is known; the navigation above happens
            // either way.
            FirebaseUtil.sendEventTapListeningCompletionModalNextButton(storyId = it.id)
        }
    }
}
