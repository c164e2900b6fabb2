/*
 * Uses the same story_ids key as StoryIdsRequest, but Gson writes the ids as JSON strings, not
 * numbers.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class StoryIdsStringRequest(
    @SerializedName("story_ids")
    val storyIdsString: List<String>
)
