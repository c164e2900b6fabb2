package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * cursor and label may be null; the stories list itself is never null.
 */
data class TalkThemeSection(
  @c("id")
  val id: String,
  @c("name")
  val name: String,
  @c("stories")
  val stories: List<HomeStory>,
  @c("cursor")
  val cursor: String?,
  @c("label")
  val label: HomeSectionLabel?
)
