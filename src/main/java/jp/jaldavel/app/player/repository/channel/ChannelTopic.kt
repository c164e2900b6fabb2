package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * pagination is a mutable constructor property, so reassigning it changes equals and hashCode.
 */
data class ChannelTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("channels")
    val channels: List<Channel>
) : BaseTopic(), Serializable
