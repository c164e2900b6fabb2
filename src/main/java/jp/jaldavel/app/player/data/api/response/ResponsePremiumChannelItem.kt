/*
 * Describes one premium channel offer as Gson maps it from JSON: its price, premium and thanks
 * messages, premium period, first-month-free terms, listener counts and product identifier.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ResponsePremiumChannelItem(
  @SerializedName("channel_id") val channelId: Int,
  @SerializedName("price") val price: Int,
  @SerializedName("premium_message") val premiumMessage: String,
  @SerializedName("premium_thanks_message") val premiumThanksMessage: String,
  @SerializedName("premium_start_date") val premiumStartDate: String,
  @SerializedName("premium_end_date") val premiumEndDate: String,
  @SerializedName("first_month_free_flg") val firstMonthFreeFlg: Boolean,
  @SerializedName("first_month_free_start_date") val firstMonthFreeStartDate: String,
  @SerializedName("first_month_free_end_date") val firstMonthFreeEndDate: String,
  @SerializedName("premium_listener_count") val premiumListenerCount: Int,
  @SerializedName("total_premium_listener_count") val totalPremiumListenerCount: Int,
  @SerializedName("product_id") val productId: String
) : Serializable
