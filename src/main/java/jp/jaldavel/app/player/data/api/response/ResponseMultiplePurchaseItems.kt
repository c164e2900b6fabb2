/*
 * Gson fills the "episodes" list of coin episode product overviews, and the class also implements
 * Java Serializable.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.CoinSeriesEpisodeProductOverview

import com.google.gson.annotations.SerializedName

data class ResponseMultiplePurchaseItems(
    @SerializedName("episodes")
    val episodes: List<CoinSeriesEpisodeProductOverview>
) : Serializable
