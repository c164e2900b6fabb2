/*
 * Writes the channel under CHANNEL and the month string under FROM_TO_MONTH into a Bundle.
 */
package jp.jaldavel.app.player.ui.channel.stories

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel

internal class ChannelFilteredArgsBundler(private val channel: Channel, private val month: String?): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("CHANNEL", channel)
        // A null month is stored as null, so whatever reads FROM_TO_MONTH must handle that case.
        bundle.putString("FROM_TO_MONTH", month)
    }
}
