/*
 * Holds one topic's lives list, read from JSON whose snake_case keys are mapped onto BaseTopic's
 * properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Pagination is a nullable var, so a missing "pagination" key yields null and the value can be
 * reassigned later.
 */
data class LiveTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("lives")
    val lives: List<Live>
) : BaseTopic(), Serializable
