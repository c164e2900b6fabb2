/*
 * Describes one home story as parsed by Gson, with nested types for its channel and for the
 * viewer's playback state.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class HomeStory(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("background") val background: String,
    @SerializedName("duration_in_ms") val duration: Int,
    @SerializedName("published_at") val publishedAt: String,
    @SerializedName("channel") val channel: Channel,
    @SerializedName("playback_status") val playbackStatus: PlaybackStatus
) {
    data class Channel(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: String
    )

    /**
     * Gson fills these by reflection, so a key missing from the JSON leaves false or 0.0 here.
     */
    data class PlaybackStatus(
        @SerializedName("played_at_least_once") val playedAtLeastOnce: Boolean,
        @SerializedName("played_completely") val playedCompletely: Boolean,
        @SerializedName("progress_of_previous_playback") val progressOfPreviousPlayback: Double
    )
}
