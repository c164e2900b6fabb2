package jp.jaldavel.app.player.repository.channel

import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor lets Serializable subclasses be deserialized, since BaseTopic itself is
 * not Serializable.
 */
open class BaseTopic {
    @SerializedName("topic_id")
    open val topicId: Int = 1

    @SerializedName("display_type")
    open val displayType: Int = 1

    @SerializedName("pagination")
    open var pagination: Pagination? = Pagination(null)
}
