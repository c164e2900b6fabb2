package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Notice
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as c

/**
 * Java serialization of this also needs Notice and Pagination to be Serializable.
 */
data class ResponseValueNotices(
    @field:c("notices")
    val notices: MutableList<Notice>,

    @field:c("pagination")
    val pagination: Pagination
) : Serializable
