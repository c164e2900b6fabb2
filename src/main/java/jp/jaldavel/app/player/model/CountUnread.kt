package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The number of unread notices.
 */
data class CountUnread(
    @SerializedName("count") val count: Int
)
