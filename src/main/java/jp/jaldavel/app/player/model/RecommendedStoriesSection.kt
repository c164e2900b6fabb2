package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * cursor and label are nullable, so callers must handle either being absent.
 */
data class RecommendedStoriesSection(
    @c("id") val id: String,
    @c("name") val name: String,
    @c("stories") val stories: List<HomeStory>,
    @c("cursor") val cursor: String?,
    @c("label") val label: HomeSectionLabel?,
)
