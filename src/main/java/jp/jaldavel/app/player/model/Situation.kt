package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * image and isFollowSkip are var, so mutating them changes equals and hashCode.
 */
data class Situation(
    @c("id") val id: Int,
    @c("name") val name: String,
    @c("short_name") val shortName: String,
    @c("image") var image: String?,
    @c("is_follow_skip") var isFollowSkip: Boolean,
) : Serializable
