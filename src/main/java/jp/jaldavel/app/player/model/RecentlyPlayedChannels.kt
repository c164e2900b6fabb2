package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The home section of the channels the listener played last.
 */
data class RecentlyPlayedChannels(
    @SerializedName("name")
    val name: String,
    @SerializedName("channels")
    val channels: List<RecommendedChannel>,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("label")
    val label: HomeSectionLabel?,
)
