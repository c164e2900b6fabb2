package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Same shape as RecommendedStoriesSection, but it holds channels instead of stories.
 */
data class SelectedNormalChannels(
    @c("id") val id: String,
    @c("name") val name: String,
    @c("channels") val channels: List<SelectedNormalChannel>,
    @c("cursor") val cursor: String?,
    @c("label") val label: HomeSectionLabel?,
)
