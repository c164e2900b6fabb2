package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Period must be Serializable too; a null period serializes without that requirement.
 */
data class StoryCountByMonth(
    @c("name") val name: String,
    @c("count") val count: Int, // ストーリー数
    @c("period") val period: Period?,
    @c("is_selected") val isSelected: Boolean // 選択されているかどうか
) : Serializable
