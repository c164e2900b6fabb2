/*
 * Holds one page of channel search results from "channels", plus the paging state under
 * "pagination".
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueSearchChannel(
    @field:SerializedName("channels")
    val channels: List<Channel>,

    @field:SerializedName("pagination")
    val pagination: Pagination
) : Serializable
