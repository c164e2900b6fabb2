/*
 * Holds a hashtag's name and numeric id, mapped by Gson from JSON.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoryHashTag(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: Int
) : Serializable
