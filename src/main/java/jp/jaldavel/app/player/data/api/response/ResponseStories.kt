/*
 * Wraps the list of stories that Gson reads from the stories key.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName

data class ResponseStories(
  @SerializedName("stories")
  val stories: List<Story>
) : Serializable
