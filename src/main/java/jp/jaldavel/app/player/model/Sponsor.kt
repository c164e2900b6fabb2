package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

import java.io.Serializable

/**
 * Only name is nullable, while message, url and image are non-null.
 */
data class Sponsor(
    @c("id") val id: Int,
    @c("name") val name: String?,
    @c("message") val message: String,
    @c("url") val url: String,
    @c("image") val image: String,
) : Serializable
