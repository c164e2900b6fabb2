/*
 * Holds one page of notices that Gson reads from the "notices" and "pagination" JSON keys.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Notice
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponseValueNotices(
    @field:SerializedName("notices")
    val notices: MutableList<Notice>,

    @field:SerializedName("pagination")
    val pagination: Pagination
) : Serializable
