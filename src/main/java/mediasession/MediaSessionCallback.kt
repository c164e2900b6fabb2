/*
 * Acts as the connector's queue navigator without a real queue. It advertises only skip-to-next
 * and skip-to-previous and forwards those two to the PlaybackController, while the timeline,
 * window and queue-item callbacks do nothing.
 */
package mediasession

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class MediaSessionCallback(private val controller: PlaybackController) : MediaSessionConnector.QueueNavigator {

    /**
     * -1 is returned whatever the player, so no queue item is reported as active.
     */
    override fun getActiveQueueItemId(player: Player?): Long = -1L

    /**
     * Only these two flags are advertised, matching the two skip callbacks below that act.
     */
    override fun getSupportedQueueNavigatorActions(player: Player): Long =
        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT

    override fun onTimelineChanged(player: Player) { /* 何もしない */ }

    override fun onCurrentWindowIndexChanged(player: Player) { /* 何もしない */ }

    override fun onSkipToQueueItem(player: Player, controlDispatcher: ControlDispatcher, positionMs: Long) { /* 何もしない */ }

    override fun onSkipToNext(player: Player, controlDispatcher: ControlDispatcher) {
        controller.nextItem()
    }

    override fun onSkipToPrevious(player: Player, controlDispatcher: ControlDispatcher) {
        controller.previousItem()
    }

    override fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
}
