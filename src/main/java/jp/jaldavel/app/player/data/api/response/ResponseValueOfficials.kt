/*
 * Holds one page of officials that Gson reads from "officials", with the paging state under
 * "pagination".
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running the constructor, so an absent key leaves a non-null field null.
 */
data class ResponseValueOfficials(
    @field:SerializedName("officials")
    val officials: MutableList<OfficialInfo>,

    @field:SerializedName("pagination")
    val pagination: Pagination
) : Serializable
