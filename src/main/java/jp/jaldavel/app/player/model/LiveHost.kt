package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Host ids come in numeric and string view-id forms, stored separately with no derivation between
 * them.
 */
data class LiveHost(
    @c("is_authorized")
    val isAuthorized: Boolean,
    @c("channel_id")
    val channelId: Int,
    @c("channel_view_id")
    val channelViewId: String,
    @c("channel_name")
    val channelName: String,
    @c("personality_id")
    val personalityId: Int,
    @c("author_user_id")
    val authorUserId: Int,
    @c("personality_user_id")
    val personalityUserId: Int,
    @c("personality_view_id")
    val personalityViewId: String,
    @c("name")
    val name: String,
    @c("image")
    val image: String
) : Serializable
