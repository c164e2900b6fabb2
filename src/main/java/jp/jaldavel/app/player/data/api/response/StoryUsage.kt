/*
 * Gson maps one story entry from JSON onto this class. It holds two ids, a personality id and a
 * name, plus purchase, completion and playability flags, a ChapterUsage list and the index of the
 * last chapter played.
 */
package jp.jaldavel.app.player.data.api.response

import com.google.gson.annotations.SerializedName

data class StoryUsage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("view_id")
    val viewId: String,
    @SerializedName("personality_id")
    val personalityId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("is_purchased")
    val isPurchased: Boolean,
    @SerializedName("is_completed")
    val isCompleted: Boolean,
    @SerializedName("chapters")
    val chaptersUsage: List<ChapterUsage>,
    @SerializedName("is_playable")
    val isPlayable: Boolean,
    @SerializedName("playable_expired")
    val playableExpired: String?,
    @SerializedName("last_play_chapter_index")
    val lastPlayChapterIndex: Int,
)
