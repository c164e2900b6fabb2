/*
 * Holds one topic's concern list and a topic name, read from JSON whose snake_case keys are mapped
 * onto BaseTopic's properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Concern
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

data class ConcernTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    val topicName: String,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("concerns")
    val concerns: List<Concern>
) : BaseTopic(), Serializable
