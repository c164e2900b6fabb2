/*
 * Carries two play-time counts from JSON, both mutable; mock() builds an instance with both set to
 * zero.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PlayLog(
    @SerializedName("last_play_time") var lastPlayTime: Int,
    @SerializedName("max_play_time") var maxPlayTime: Int
) : Serializable {
    companion object {
        fun mock() = PlayLog(0, 0)
    }
}
