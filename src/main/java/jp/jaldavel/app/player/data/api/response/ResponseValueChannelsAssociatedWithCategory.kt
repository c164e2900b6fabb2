/*
 * Holds a parsed JSON body of channels for a category; channels can be edited in place, and
 * pagination is nullable and can be reassigned.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueChannelsAssociatedWithCategory(
    @SerializedName("channels")
    val channels: MutableList<Channel>,

    @SerializedName("pagination")
    var pagination: Pagination?,
) : Serializable
