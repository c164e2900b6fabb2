/*
 * Fills a fragment argument bundle with the channel, its id and the search keyword; readers must
 * use these exact key strings.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel

internal class ChannelDetailFragmentGetInstanceLambda(
    private val channel: Channel,
    private val channelId: String,
    private val searchKeyword: String,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // putSerializable requires Channel to be Serializable.
        bundle.putSerializable("CHANNEL", channel)
        bundle.putString("CHANNEL_ID", channelId)
        bundle.putString("SEARCH_KEY_WORD", searchKeyword)
    }
}
