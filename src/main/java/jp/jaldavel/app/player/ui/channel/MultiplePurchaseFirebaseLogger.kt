/*
 * FirebaseLogger for multiple-purchase events: the pairs are spread into a Bundle with bundleOf
 * and sent as an event that carries no user id.
 */
package jp.jaldavel.app.player.ui.channel

import androidx.core.os.bundleOf
import jp.jaldavel.app.player.ui.channel.detail.FirebaseLogger
import jp.jaldavel.app.player.utils.FirebaseUtil

class MultiplePurchaseFirebaseLogger : FirebaseLogger {
    override fun sendLog(
        eventName: String,
        params: List<Pair<String, Any>>
    ) {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName,
            bundleOf(*params.toTypedArray())
        )
    }
}
