/*
 * Wraps one integer story id as the JSON field story_id.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class StoryIdRequest(
    @SerializedName("story_id")
    val storyId: Int
)
