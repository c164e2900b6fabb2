package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName as c

/**
 * Not Serializable. playableExpired is the only nullable field and is kept as an unparsed string.
 * lastPlayChapterIndex is not range-checked.
 */
data class StoryUsage(
    @c("id")
    val id: Int,
    @c("view_id")
    val viewId: String,
    @c("personality_id")
    val personalityId: Int,
    @c("name")
    val name: String,
    @c("is_purchased")
    val isPurchased: Boolean,
    @c("is_completed")
    val isCompleted: Boolean,
    @c("chapters")
    val chaptersUsage: List<ChapterUsage>,
    @c("is_playable")
    val isPlayable: Boolean,
    @c("playable_expired")
    val playableExpired: String?,
    @c("last_play_chapter_index")
    val lastPlayChapterIndex: Int,
)
