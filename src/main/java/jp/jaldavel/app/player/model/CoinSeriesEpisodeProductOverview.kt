/*
 * Holds one episode's id, title, price and duration with its purchasability and playback status,
 * all read by Gson from snake_case JSON keys.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also needs EpisodePurchasability and EpisodePlayBackStatus to
 * be Serializable.
 */
data class CoinSeriesEpisodeProductOverview(
    @SerializedName(value = "id") val id: Int,
    @SerializedName(value = "title") val title: String,
    @SerializedName(value = "price") val price: Int,
    @SerializedName(value = "duration") val duration: Int,
    @SerializedName(value = "purchasability")
    val purchasability: EpisodePurchasability,
    @SerializedName(value = "playback_status")
    val playbackStatus: EpisodePlayBackStatus
): Serializable
