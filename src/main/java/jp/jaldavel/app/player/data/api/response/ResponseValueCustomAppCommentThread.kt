/*
 * Holds a parsed comment thread: its channel, its story, its comments and optional paging data.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName

/**
 * comments is mutable so entries can be changed in place; writing this with Java serialization
 * requires every nested model to be Serializable too.
 */
data class ResponseValueCustomAppCommentThread(
    @SerializedName("channel")
    val channel: Channel,

    @SerializedName("story")
    val story: Story,

    @SerializedName("comments")
    val comments: MutableList<Comment>,

    @SerializedName("pagination")
    val pagination: Pagination?
) : Serializable
