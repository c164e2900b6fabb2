/*
 * A story episode's playback status, which says whether the listener has played it.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EpisodePlayBackStatus(
    @SerializedName(value = "has_been_played") val hasBeenPlayed: Boolean
) : Serializable
