package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel

import com.google.gson.annotations.SerializedName

/**
 * チャンネル情報取得
 */
data class ResponseValueChannel(
    @SerializedName("channel")
    val channel: Channel
) : Serializable
