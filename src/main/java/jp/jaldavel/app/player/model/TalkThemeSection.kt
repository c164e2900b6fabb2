/*
 * Holds one named section of home stories parsed from JSON; cursor and label may be missing and
 * then arrive as null.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class TalkThemeSection(
  @SerializedName("id")
  val id: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("stories")
  val stories: List<HomeStory>,
  @SerializedName("cursor")
  val cursor: String?,
  @SerializedName("label")
  val label: HomeSectionLabel?
)
