/*
 * Describes one chapter parsed from JSON: its name, attached URL and image, play count, completion
 * flag and optional Article, Voice and PlayLog. It is Serializable, and isCompleted is var so it
 * can be updated in place.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Chapter(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("attached_url")
    val attachedUrl: String,
    @SerializedName("attached_image")
    val attachedImage: String,
    @SerializedName("is_completed")
    var isCompleted: Boolean,
    @SerializedName("play_count")
    val playCount: Long,
    @SerializedName("article")
    val article: Article?,
    @SerializedName("voice")
    val voice: Voice?,
    @SerializedName("play_log")
    val playLog: PlayLog?,
) : Serializable {

    companion object {
        /**
         * Builds a fixed sample Chapter from the Article, Voice and PlayLog mock factories. Only
         * Voice.mock receives duration, which defaults to 0.
         */
        fun mock(duration: Long = 0): Chapter {
            return Chapter(
                id = 0,
                name = "Chapter 1",
                attachedImage = "https://www.google.com",
                attachedUrl = "https://www.google.com",
                isCompleted = false,
                playCount = 0,
                article = Article.mock(),
                voice = Voice.mock(duration),
                playLog = PlayLog.mock()
            )
        }
    }
}
