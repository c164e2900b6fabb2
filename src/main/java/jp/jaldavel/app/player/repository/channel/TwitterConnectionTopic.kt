/*
 * Holds one topic's banner list, read from JSON whose snake_case keys are mapped onto BaseTopic's
 * properties.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner
import com.google.gson.annotations.SerializedName

/**
 * The banners property is filled from the "topBanners" key, the same key that LargeBannerTopic
 * uses.
 */
data class TwitterConnectionTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("topBanners")
    val banners: List<TopBanner>,
) : BaseTopic(), Serializable
