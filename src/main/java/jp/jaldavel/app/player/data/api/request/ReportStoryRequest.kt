/*
 * Request body naming a story and a report-list entry id, plus free-text detail, written under
 * snake_case JSON keys.
 */
package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

data class ReportStoryRequest(
    @SerializedName("story_id")
    val storyId: Int,
    @SerializedName("story_report_list_id")
    val storyReportListId: Int,
    @SerializedName("detail")
    val detail: String
)
