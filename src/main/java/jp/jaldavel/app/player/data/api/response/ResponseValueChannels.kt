package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

/**
 * チャンネル一覧取得
 */
data class ResponseValueChannels(
    @SerializedName("channels")
    val channels: MutableList<Channel>,
    @SerializedName("pagination")
    var pagination: Pagination?,
    @SerializedName("page_number")
    val pageNumber: Int,
    @SerializedName("total_count")
    val totalCount: Int
) : Serializable
