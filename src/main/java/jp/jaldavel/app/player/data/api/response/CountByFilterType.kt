package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One story filter of a channel (all, premium, back number ...) with the number of its stories.
 */
data class CountByFilterType(
    @SerializedName("name")
    val name: String,
    @SerializedName("short_name")
    val shortName: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("filter_type")
    val filterType: String
) : Serializable
