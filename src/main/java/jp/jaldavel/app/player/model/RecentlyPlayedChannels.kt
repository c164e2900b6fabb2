package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The home section of the channels the listener played last.
 */
data class RecentlyPlayedChannels(
    @c("name")
    val name: String,
    @c("channels")
    val channels: List<RecommendedChannel>,
    @c("cursor")
    val cursor: String?,
    @c("label")
    val label: HomeSectionLabel?,
)
