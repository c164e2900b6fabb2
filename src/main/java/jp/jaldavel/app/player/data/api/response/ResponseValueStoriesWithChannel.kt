/*
 * Wraps a "channels" JSON array that Gson decodes into Channel objects, with no paging data.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel

import com.google.gson.annotations.SerializedName

data class ResponseValueStoriesWithChannel(
    @field:SerializedName("channels")
    val channels: List<Channel>
) : Serializable
