package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The home section of the latest stories of channels that have closed.
 */
data class ClosedStoriesSection(
    @c("name")
    val name: String,
    @c("stories")
    val stories: List<HomeStory>,
    @c("cursor")
    val cursor: String?,
    @c("label")
    val label: HomeSectionLabel?,
)
