/*
 * Holds a parsed response whose singular live key carries a list of Live entries.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Live

import com.google.gson.annotations.SerializedName

data class ResponseValueLive(
    @SerializedName("live")
    val live: List<Live>,
) : Serializable
