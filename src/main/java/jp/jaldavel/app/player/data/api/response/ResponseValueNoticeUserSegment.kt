package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.Channel

import com.google.gson.annotations.SerializedName as c

/**
 * Not Serializable; all five fields are non-null, and displayType and newStoryCount are plain
 * Ints.
 */
data class ResponseValueNoticeUserSegment(
    @c("display_type")
    val displayType: Int,
    @c("channel")
    val channel: Channel,
    @c("description")
    val description: String,
    @c("new_story_count")
    val newStoryCount: Int,
    @c("button_name")
    val buttonName: String
)
