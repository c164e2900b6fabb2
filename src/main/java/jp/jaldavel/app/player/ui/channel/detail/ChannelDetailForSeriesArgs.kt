/*
 * Writes a nullable channel, channel ID and search keyword into a fragment's argument Bundle when
 * it is applied to that Bundle.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.os.Bundle
import jp.jaldavel.app.player.model.Channel

/**
 * ChannelDetailForSeriesFragment生成時の引数設定を担当するアクション
 */
internal class ChannelDetailForSeriesArgs(
    private val channel: Channel?, private val channelId: String?, private val searchKeyword: String?,
) : (Bundle) -> Unit {
    
    /**
     * Each of the three keys is written even when its value is null.
     */
    override fun invoke(args: Bundle) {
        args.putSerializable("CHANNEL", channel)
        args.putString("CHANNEL_ID", channelId)
        args.putString("SEARCH_KEY_WORD", searchKeyword)
    }
}
