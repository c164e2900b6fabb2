package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The filters of a channel's story list: story counts by month and by filter type. Either list is
 * null when the channel has none.
 */
data class ResponseValueStoryFilters(
    @SerializedName("count_by_months")
    val countByMonths: List<CountByMonth>?,
    @SerializedName("count_by_filter_types")
    val countByFilterTypes: List<CountByFilterType>?
) : Serializable
