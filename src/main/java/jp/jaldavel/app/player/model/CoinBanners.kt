/*
 * Gson fills this from a JSON object holding a "banners" array of CoinBanner.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class CoinBanners(
    @SerializedName(value = "banners") val banners: List<CoinBanner>,
)
