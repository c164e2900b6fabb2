/*
 * Describes the host of a live as nested under the host key of Live, pairing channel ids and name
 * with personality ids, display name and image string. It is Serializable because Live holds it as
 * a field, and serializing a Live would otherwise fail.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveHost(
    @SerializedName("is_authorized")
    val isAuthorized: Boolean,
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_view_id")
    val channelViewId: String,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("personality_id")
    val personalityId: Int,
    @SerializedName("author_user_id")
    val authorUserId: Int,
    @SerializedName("personality_user_id")
    val personalityUserId: Int,
    @SerializedName("personality_view_id")
    val personalityViewId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String
) : Serializable
