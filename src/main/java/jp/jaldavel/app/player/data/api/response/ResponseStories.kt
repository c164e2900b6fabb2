package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The stories list is non-null, though it may be empty.
 */
data class ResponseStories(
  @JsonField("stories")
  val stories: List<Story>
) : Serializable
