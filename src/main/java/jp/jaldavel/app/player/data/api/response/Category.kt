/*
 * Holds a category's string id and name, read by Gson from JSON.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
