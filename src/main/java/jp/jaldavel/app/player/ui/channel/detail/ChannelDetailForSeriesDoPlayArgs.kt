/*
 * Writes the arguments for getInstanceDoPlay() into a Bundle: the nullable channel and the channel
 * ID.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel

/**
 * getInstanceDoPlay()のArguments生成処理を担当するアクション
 */
internal class ChannelDetailForSeriesDoPlayArgs(
    private val channel: Channel?, private val channelId: String?,
) : (Bundle) -> Unit {
    
    override fun invoke(args: Bundle) {
        args.putSerializable("CHANNEL", channel)
        // The same channel is stored under a second key, so a reader of either key gets the same
        // object.
        args.putSerializable("CHANNEL_WITH_SERIES_STORY", channel)
        args.putString("CHANNEL_ID", channelId)
    }
}
