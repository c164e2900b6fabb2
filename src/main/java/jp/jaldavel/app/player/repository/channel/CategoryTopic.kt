package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * Same shape as BannerTopic, but with one required Category in place of a banner list.
 */
data class CategoryTopic(
    @c("topic_id")
    override val topicId: Int,
    @c("display_type")
    override val displayType: Int,
    @c("pagination")
    override var pagination: Pagination?,
    @c("category")
    val category: Category
) : BaseTopic(), Serializable
