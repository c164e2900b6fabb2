package jp.jaldavel.app.player.data.api.request

/**
 * Both ids are Int, so swapping storyId and storyReportListId positionally still compiles.
 */
data class ReportStoryRequest(
    @og.c("story_id")
    val storyId: Int,
    @og.c("story_report_list_id")
    val storyReportListId: Int,
    @og.c("detail")
    val detail: String
)
