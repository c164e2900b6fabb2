package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * Serializing fails at runtime if any Live in lives is not serializable.
 */
data class LiveTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("lives")
    val lives: List<Live>
) : BaseTopic(), Serializable
