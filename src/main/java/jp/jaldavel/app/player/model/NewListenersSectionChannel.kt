/*
 * Holds a channel's id, name, type and icon from JSON; unlike nearby models, it is not
 * Serializable.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class NewListenersSectionChannel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("icon") val icon: String
)
