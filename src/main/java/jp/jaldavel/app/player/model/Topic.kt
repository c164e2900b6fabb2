/*
 * Gson-mapped topic record read from snake_case JSON keys such as display_type; description and
 * url may be null, and it implements Serializable.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Topic(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String, // name of topic
    @SerializedName("image") val image: String,
    @SerializedName("display_type") val displayType: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("url") val url: String?,
) : Serializable
