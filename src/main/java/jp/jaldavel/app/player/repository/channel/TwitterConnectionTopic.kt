package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.model.TopBanner
import com.google.gson.annotations.SerializedName as c

/**
 * The banners property is tied to the key "topBanners", so renaming it leaves that key unchanged.
 */
data class TwitterConnectionTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("topBanners")
    val banners: List<TopBanner>,
) : BaseTopic(), Serializable
