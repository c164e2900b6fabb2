package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.FesLive
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * Java serialization writes the fesLives list, so each FesLive must itself be serializable.
 */
data class FesLiveTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("fesLives")
    val fesLives: List<FesLive>
) : BaseTopic(), Serializable
