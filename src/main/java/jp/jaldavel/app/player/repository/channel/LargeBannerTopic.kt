/*
 * Holds one topic's topBanners list, read from JSON whose snake_case keys are mapped onto
 * BaseTopic's properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner
import com.google.gson.annotations.SerializedName

/**
 * This has the same JSON keys as TwitterConnectionTopic, so the chosen Kotlin class, not the
 * payload keys, tells the two apart.
 */
data class LargeBannerTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("topBanners")
    val topBanners: List<TopBanner>
) : BaseTopic(), Serializable
