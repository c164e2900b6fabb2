package mediasession

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ControlDispatcher as g_2
import com.google.android.exoplayer2.Player as m0_2
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector as SessionConnector

class MediaSessionCallback(private val controller: PlaybackController) : SessionConnector.QueueNavigator {

    /**
     * -1 equals MediaSessionCompat.QueueItem.UNKNOWN_ID, so no queue item is reported active.
     */
    override fun getActiveQueueItemId(player: m0_2?): Long = -1L

    /**
     * Only skip next and previous are advertised; onSkipToQueueItem ignores requests.
     */
    override fun getSupportedQueueNavigatorActions(player: m0_2): Long =
        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_SKIP_TO_NEXT

    override fun onTimelineChanged(player: m0_2) { /* 何もしない */ }

    override fun onCurrentWindowIndexChanged(player: m0_2) { /* 何もしない */ }

    override fun onSkipToQueueItem(player: m0_2, controlDispatcher: g_2, positionMs: Long) { /* 何もしない */ }

    override fun onSkipToNext(player: m0_2, controlDispatcher: g_2) {
        controller.nextItem()
    }

    override fun onSkipToPrevious(player: m0_2, controlDispatcher: g_2) {
        controller.previousItem()
    }

    /**
     * Custom commands are never handled.
     */
    override fun onCommand(player: m0_2, controlDispatcher: g_2, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false
}
