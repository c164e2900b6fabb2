/*
 * Maps the JSON keys id and view_id onto storyId and storyViewId, which identify the last played
 * story.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class ResponseValueLastPlayedStoryReference(
    @SerializedName("id")
    val storyId: Int,
    @SerializedName("view_id")
    val storyViewId: String,
)
