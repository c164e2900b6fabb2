package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * One story filter of a channel (all, premium, back number ...) with the number of its stories.
 */
data class CountByFilterType(
    @JsonKey("name")
    val name: String,
    @JsonKey("short_name")
    val shortName: String,
    @JsonKey("count")
    val count: Int,
    @JsonKey("filter_type")
    val filterType: String
) : Serializable
