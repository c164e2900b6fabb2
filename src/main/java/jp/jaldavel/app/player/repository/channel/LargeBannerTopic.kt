package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner
import com.google.gson.annotations.SerializedName as c

/**
 * The "topBanners" key and the TopBanner element type are shared with TwitterConnectionTopic.
 */
data class LargeBannerTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("topBanners")
    val topBanners: List<TopBanner>
) : BaseTopic(), Serializable
