package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The number of unread notices.
 */
data class CountUnread(
    @c("count") val count: Int
)
