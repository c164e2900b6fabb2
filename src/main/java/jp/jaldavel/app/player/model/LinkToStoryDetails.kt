package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/** Where a banner of type link_to_story leads. */
data class LinkToStoryDetails(
    @SerializedName("channel_id")
    val channelId: String,
    @SerializedName("story_id")
    val storyId: String
)
