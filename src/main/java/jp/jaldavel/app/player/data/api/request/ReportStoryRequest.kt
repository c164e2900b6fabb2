package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName as c

/**
 * Both ids are Int, so swapping storyId and storyReportListId positionally still compiles.
 */
data class ReportStoryRequest(
    @c("story_id")
    val storyId: Int,
    @c("story_report_list_id")
    val storyReportListId: Int,
    @c("detail")
    val detail: String
)
