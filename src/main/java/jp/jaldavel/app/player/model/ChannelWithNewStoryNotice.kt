/*
 * Pairs a nullable Channel with an is_new_story flag, which is var and so can change after
 * parsing.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ChannelWithNewStoryNotice(
    @SerializedName("is_new_story")
    var isNewStory: Boolean,
    @SerializedName("channel")
    val channel: Channel?,
) :
    Serializable
