package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A live of a festival shown on the home screen; the live is null when it is not known yet.
 */
data class FesLive(
    @SerializedName("live") val live: Live?
) : Serializable
