/*
 * A topic whose payload is a single category. Gson fills the overridden topic_id, display_type and
 * pagination, plus category, from matching JSON keys, and the class is Serializable.
 */
package jp.jaldavel.app.player.repository.channel

import java.io.Serializable
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

data class CategoryTopic(
    @SerializedName("topic_id")
    override val topicId: Int,
    @SerializedName("display_type")
    override val displayType: Int,
    @SerializedName("pagination")
    override var pagination: Pagination?,
    @SerializedName("category")
    val category: Category
) : BaseTopic(), Serializable
