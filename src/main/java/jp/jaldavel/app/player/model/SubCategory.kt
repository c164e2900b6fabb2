/*
 * Holds a sub-category parsed by Gson; id and name are fixed, while the other fields can be
 * reassigned after parsing.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubCategory(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("view_id") var view_id: String,
    @SerializedName("image") var image: String?,
    @SerializedName("ancestor_id") var ancestorId: Int,
    @SerializedName("count") var count: Int
) : Serializable
