/*
 * Holds a sponsor's id, message, url and image from JSON; name alone is nullable, so readers must
 * handle its absence.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Sponsor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("message") val message: String,
    @SerializedName("url") val url: String,
    @SerializedName("image") val image: String,
) : Serializable
