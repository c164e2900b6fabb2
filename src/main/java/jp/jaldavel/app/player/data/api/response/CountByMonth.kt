package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only period is nullable, so callers must handle counts without a range.
 */
data class CountByMonth(
    @JsonKey("name")
    val name: String,
    @JsonKey("count")
    val count: Int,
    @JsonKey("period")
    val period: Period?
) : Serializable
