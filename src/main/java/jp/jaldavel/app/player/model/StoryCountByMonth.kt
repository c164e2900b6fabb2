/*
 * Holds one month entry from JSON with its story count, an optional period and a selection flag.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoryCountByMonth(
    @SerializedName("name") val name: String,
    @SerializedName("count") val count: Int, // ストーリー数
    @SerializedName("period") val period: Period?,
    @SerializedName("is_selected") val isSelected: Boolean // 選択されているかどうか
) : Serializable
