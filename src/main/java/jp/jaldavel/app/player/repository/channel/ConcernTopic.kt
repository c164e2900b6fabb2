package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Concern
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * topicName alone has no key annotation. Serializable needs every Concern in concerns to be
 * serializable too.
 */
data class ConcernTopic(
    @c("topic_id")
    override val topicId: Int,
    val topicName: String,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("concerns")
    val concerns: List<Concern>
) : BaseTopic(), Serializable
