/*
 * Holds three integer prices; webPrice is read from the JSON key "price", alongside the app and
 * coin prices.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Price (
    @SerializedName("price") val webPrice: Int,
    @SerializedName("app_price") val appPrice: Int,
    @SerializedName("coin_price") val coinPrice: Int
) : Serializable
