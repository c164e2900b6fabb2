/*
 * Has the same JSON shape as the channel search response, read into its own type: a "channels"
 * list plus "pagination".
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import jp.jaldavel.app.player.model.Channel

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueSearchStoryChannel(
    @field:SerializedName("channels")
    val channels: List<Channel>,

    @field:SerializedName("pagination")
    val pagination: Pagination
) : Serializable
