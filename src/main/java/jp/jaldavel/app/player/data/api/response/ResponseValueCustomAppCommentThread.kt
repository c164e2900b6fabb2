package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.Story

import com.google.gson.annotations.SerializedName as c

/**
 * pagination is val here, so it is fixed at construction but may still be null.
 */
data class ResponseValueCustomAppCommentThread(
    @c("channel")
    val channel: Channel,

    @c("story")
    val story: Story,

    @c("comments")
    val comments: MutableList<Comment>,

    @c("pagination")
    val pagination: Pagination?
) : Serializable
