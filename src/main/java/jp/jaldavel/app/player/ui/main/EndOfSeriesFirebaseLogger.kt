/*
 * Sends end-of-series events to Firebase without a user ID, spreading the name/value pairs into a
 * Bundle built by bundleOf.
 */
package jp.jaldavel.app.player.ui.main

import androidx.core.os.bundleOf
import jp.jaldavel.app.player.ui.channel.detail.FirebaseLogger
import jp.jaldavel.app.player.utils.FirebaseUtil

class EndOfSeriesFirebaseLogger : FirebaseLogger {
    override fun sendLog(eventName: String, params: List<Pair<String, Any>>) {
        FirebaseUtil.sendEventLogWithoutUserId(eventName, bundleOf(*params.toTypedArray()))
    }
}
