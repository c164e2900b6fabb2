package jp.jaldavel.app.player.data.api.request

/**
 * The datetime field is plain text, so whoever builds this request sets its format.
 */
data class PlayLogRequest(
    @og.c("voice_id")
    val voiceId: Int,
    @og.c("chapter_id")
    val chapterId: Int,
    @og.c("datetime")
    val datetime: String,
    @og.c("start")
    val start: Int,
    @og.c("end")
    val end: Int,
    @og.c("count")
    val count: Boolean
)
