package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A coin promotion banner: its image and the link a tap opens.
 */
data class CoinBanner(
    @SerializedName(value = "image") val image: String,
    @SerializedName(value = "link") val link: String,
)
