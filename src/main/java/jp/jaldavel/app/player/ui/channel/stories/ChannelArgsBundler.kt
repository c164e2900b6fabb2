/*
 * Writes the given channel into a Bundle as a Serializable under the key CHANNEL.
 */
package jp.jaldavel.app.player.ui.channel.stories

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel

internal class ChannelArgsBundler(private val channel: Channel): (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putSerializable("CHANNEL", channel)
    }
}
