package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All dates stay as unparsed strings, so comparing or formatting them is left to callers. The
 * listener count is kept separately from the total listener count.
 */
data class ResponsePremiumChannelItem(
  @JsonField("channel_id") val channelId: Int,
  @JsonField("price") val price: Int,
  @JsonField("premium_message") val premiumMessage: String,
  @JsonField("premium_thanks_message") val premiumThanksMessage: String,
  @JsonField("premium_start_date") val premiumStartDate: String,
  @JsonField("premium_end_date") val premiumEndDate: String,
  @JsonField("first_month_free_flg") val firstMonthFreeFlg: Boolean,
  @JsonField("first_month_free_start_date") val firstMonthFreeStartDate: String,
  @JsonField("first_month_free_end_date") val firstMonthFreeEndDate: String,
  @JsonField("premium_listener_count") val premiumListenerCount: Int,
  @JsonField("total_premium_listener_count") val totalPremiumListenerCount: Int,
  @JsonField("product_id") val productId: String
) : Serializable
