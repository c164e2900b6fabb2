/*
 * Holds one topic's channel list, read from JSON whose snake_case keys are mapped onto BaseTopic's
 * properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Pagination is nullable and mutable, so it may be missing from the JSON and can be replaced on
 * this instance.
 */
data class ChannelTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("channels")
    val channels: List<Channel>
) : BaseTopic(), Serializable
