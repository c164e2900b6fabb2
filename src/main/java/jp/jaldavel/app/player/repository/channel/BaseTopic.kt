package jp.jaldavel.app.player.repository.channel

import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName as c

/**
 * The no-arg constructor lets Serializable subclasses be deserialized, since BaseTopic itself is
 * not Serializable.
 */
open class BaseTopic {
    @c("topic_id")
    open val topicId: Int = 1

    @c("display_type")
    open val displayType: Int = 1

    @c("pagination")
    open var pagination: Pagination? = Pagination(null)
}
