package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import jp.jaldavel.app.player.model.Channel

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as c

/**
 * Serializing this needs every list element and Pagination to be Serializable.
 */
data class ResponseValueSearchStoryChannel(
    @field:c("channels")
    val channels: List<Channel>,

    @field:c("pagination")
    val pagination: Pagination
) : Serializable
