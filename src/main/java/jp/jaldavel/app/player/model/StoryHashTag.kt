package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Data-class equality uses both name and id, so same-id tags with different names differ.
 */
data class StoryHashTag(
    @c("name") val name: String,
    @c("id") val id: Int
) : Serializable
