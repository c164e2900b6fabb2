package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The home section of the latest stories of closed channels, one page of it; cursor is null on the
 * last page.
 */
data class ClosedStoriesSection(
    @SerializedName("name") val name: String,
    @SerializedName("stories") val stories: List<HomeStory>,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("label") val label: HomeSectionLabel?,
)
