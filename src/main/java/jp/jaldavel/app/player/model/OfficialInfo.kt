/*
 * Gson model of one official announcement with its id, title, message, published string, read flag
 * and an image that may be null; Serializable allows Java serialization.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfficialInfo(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("published")
    val published: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("is_read")
    val isRead: Boolean,
) : Serializable
