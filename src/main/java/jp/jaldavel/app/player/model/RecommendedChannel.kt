/*
 * One recommended channel's id, name, icon and type, all kept as strings from JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class RecommendedChannel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("type") val type: String
)
