/*
 * Holds a person's profile and social account strings from JSON; two getters return the text after
 * the first slash of an account string, or null when it is blank.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Personality(
    @SerializedName("view_id") val viewId: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("twitter") val twitter: String,
    @SerializedName("facebook") val facebook: String,
    @SerializedName("instagram") val instagram: String

) : Serializable {
    fun getInstagramId(): String? { // /の次以降の文字列を取り出す
        return if (instagram.isEmpty() || instagram.isBlank()) {
            null
        } else {
            try {
                // For "a/b/c" indexOf gives 1, so "b/c" is returned; with no slash it gives -1,
                // and the whole string is returned.
                instagram.substring(instagram.indexOf("/") + 1)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getTwitterId(): String? { // /の次以降の文字列を取り出す
        return if (twitter.isEmpty() || twitter.isBlank()) {
            null
        } else {
            try {
                twitter.substring(twitter.indexOf("/") + 1)
            } catch (e: Exception) {
                null
            }
        }
    }
}
