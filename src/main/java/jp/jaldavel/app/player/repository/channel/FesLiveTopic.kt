/*
 * Holds one topic's fesLives list, read from JSON whose snake_case keys are mapped onto
 * BaseTopic's properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.FesLive
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * The id and type keys are snake_case, but the list key "fesLives" is camelCase in the JSON.
 */
data class FesLiveTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("fesLives")
    val fesLives: List<FesLive>
) : BaseTopic(), Serializable
