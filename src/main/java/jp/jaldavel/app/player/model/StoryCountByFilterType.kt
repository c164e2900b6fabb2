package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Fields are only String, Int and Boolean, all already serializable.
 */
data class StoryCountByFilterType(
    @c("name") val name: String,
    @c("short_name") val shortName: String,
    @c("count") val count: Int, // ストーリー数
    @c("filter_type") val filterType: String,
    @c("is_selected") val isSelected: Boolean // 選択されているかどうか
) : Serializable
