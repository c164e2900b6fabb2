/*
 * Maps a situation from JSON with an id plus full and short names; image and isFollowSkip are var,
 * so they can change after parsing.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Situation(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("image") var image: String?,
    @SerializedName("is_follow_skip") var isFollowSkip: Boolean,
) : Serializable
