package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Mutable fields feed equals and hashCode; don't change one while stored in a hash set.
 */
data class SubCategory(
    @c("id") val id: Int,
    @c("name") val name: String,
    @c("view_id") var view_id: String,
    @c("image") var image: String?,
    @c("ancestor_id") var ancestorId: Int,
    @c("count") var count: Int
) : Serializable
