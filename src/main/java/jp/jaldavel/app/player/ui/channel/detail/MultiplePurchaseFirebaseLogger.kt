/*
 * Sends a Firebase event without a user ID. The pairs in the list are spread into bundleOf to
 * build the event's Bundle.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.core.os.bundleOf
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * Firebase Logger: 複数購入用
 */
internal class MultiplePurchaseFirebaseLogger : FirebaseLogger {
    
    /**
     * If params has duplicate keys, the last pair's value ends up in the Bundle.
     */
    override fun sendLog(eventName: String, params: List<Pair<String, Any>>) {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName = eventName,
            bundleOf(*params.toTypedArray())
        )
    }
}
