package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as c

/**
 * Not Serializable. Data-class equality compares both storyId and storyViewId.
 */
data class ResponseValueLastPlayedStoryReference(
    @c("id")
    val storyId: Int,
    @c("view_id")
    val storyViewId: String,
)
