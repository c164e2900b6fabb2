package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

/**
 * チャンネル一覧取得
 */
data class ResponseValueChannelWithStoryNewCount(
    @SerializedName("channels")
    val channels: MutableList<ChannelWithNewStoryNotice>?,
    @SerializedName("pagination")
    var pagination: Pagination?
) : Serializable
