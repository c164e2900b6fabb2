package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The home section of the latest stories of channels that have closed.
 */
data class ClosedStoriesSection(
    @SerializedName("name")
    val name: String,
    @SerializedName("stories")
    val stories: List<HomeStory>,
    @SerializedName("cursor")
    val cursor: String?,
    @SerializedName("label")
    val label: HomeSectionLabel?,
)
