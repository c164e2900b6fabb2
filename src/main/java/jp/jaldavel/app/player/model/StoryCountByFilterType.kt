/*
 * Holds one filter-type entry parsed by Gson from snake_case JSON keys, with a full name, short
 * name, story count and selection flag.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoryCountByFilterType(
    @SerializedName("name") val name: String,
    @SerializedName("short_name") val shortName: String,
    @SerializedName("count") val count: Int, // ストーリー数
    @SerializedName("filter_type") val filterType: String,
    @SerializedName("is_selected") val isSelected: Boolean // 選択されているかどうか
) : Serializable
