/*
 * Holds a Gson-mapped, Serializable article with optional media, plus a mock factory that fills
 * every field with fixed sample values, media included.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Article(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("url") val url: String,
        @SerializedName("media") val media: Media?
) : Serializable {

    companion object {

        fun mock(): Article {
            return Article(
                    0,
                    "長い長い長い長い長い長い長い長い長い長いテストスポンサーメッセージ",
                    "https://www.google.com",
                    Media.mock()
            )
        }
    }
}
