package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as c

/**
 * Serializing this throws unless OfficialInfo and Pagination are also Serializable at runtime.
 */
data class ResponseValueOfficials(
    @field:c("officials")
    val officials: MutableList<OfficialInfo>,

    @field:c("pagination")
    val pagination: Pagination
) : Serializable
