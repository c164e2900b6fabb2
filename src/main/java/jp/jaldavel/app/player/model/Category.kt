/*
 * Holds a Gson-mapped, Serializable category; all fields except id and name are mutable, and
 * subcategories default to an empty list when omitted.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("view_id") var view_id: String,
    @SerializedName("image") var image: String?,
    @SerializedName("profile") var profile: String,
    @SerializedName("subcategories") var subCategories: List<SubCategory>? = emptyList()
) : Serializable
