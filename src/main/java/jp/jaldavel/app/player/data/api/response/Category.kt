package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are non-null Strings bound by JSON key; id stays text.
 */
data class Category(
    @JsonKey("id")
    val id: String,
    @JsonKey("name")
    val name: String
)
