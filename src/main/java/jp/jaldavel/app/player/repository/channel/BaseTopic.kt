package jp.jaldavel.app.player.repository.channel

import jp.jaldavel.app.player.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * The no-arg constructor lets Serializable subclasses be deserialized, since BaseTopic itself is
 * not Serializable. The fields here are transient, so Gson reads and writes only a subclass's own
 * fields of the same JSON names.
 */
open class BaseTopic {
    @Transient
    @SerializedName("topic_id")
    open val topicId: Int = 1

    @Transient
    @SerializedName("display_type")
    open val displayType: Int = 1

    @Transient
    @SerializedName("pagination")
    open var pagination: Pagination? = Pagination(null)
}
