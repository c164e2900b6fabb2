/*
 * Sends story ids as a JSON array of numbers under story_ids.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class StoryIdsRequest(
    @SerializedName("story_ids")
    val storyIds: List<Int>
)
