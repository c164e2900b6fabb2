/*
 * Holds one home section of stories that Gson fills from JSON, where only cursor and label may be
 * null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class RecommendedStoriesSection(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("stories") val stories: List<HomeStory>,
    @SerializedName("cursor") val cursor: String?,
    @SerializedName("label") val label: HomeSectionLabel?,
)
