/*
 * Callbacks that adapters use to pass channel actions to their host: opening details with a tap
 * place, sharing, or showing an image.
 */
package jp.jaldavel.app.player.ui.mypage.adapter

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

interface ChannelItemClickListener {
    fun moveToChannelDetail(channel: Channel, tapPlace: FirebaseUtil.TapPlace)
    fun sharePremiumChannel(channel: Channel, shareUrl: String)
    fun showImageDialog(channel: Channel, imageUrl: String)
}
