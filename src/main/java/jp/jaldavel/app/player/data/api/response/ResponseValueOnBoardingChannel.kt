/*
 * Wraps the "channels" JSON array, which Gson decodes into Channel objects; it carries no paging
 * data.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel

import com.google.gson.annotations.SerializedName

data class ResponseValueOnBoardingChannel(
    @field:SerializedName("channels")
    val channels: List<Channel>
) : Serializable
