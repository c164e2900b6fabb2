package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike Notice and Media, this is not Serializable, and id is a String rather than Int.
 */
data class NewListenersSectionChannel(
    @JsonFieldName("id") val id: String,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("type") val type: String,
    @JsonFieldName("icon") val icon: String
)
