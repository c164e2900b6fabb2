/*
 * Holds parsed user-segment notice data: a display type, a channel, a description, a new story
 * count and a button name, each mapped from its snake_case JSON key.
 */
package jp.jaldavel.app.player.data.api.response

import jp.jaldavel.app.player.model.Channel

import com.google.gson.annotations.SerializedName

data class ResponseValueNoticeUserSegment(
    @SerializedName("display_type")
    val displayType: Int,
    @SerializedName("channel")
    val channel: Channel,
    @SerializedName("description")
    val description: String,
    @SerializedName("new_story_count")
    val newStoryCount: Int,
    @SerializedName("button_name")
    val buttonName: String
)
