/*
 * Represents one premium channel purchase record read by Gson, which keeps the purchase type as a
 * raw integer that isPurchaseType converts into an enum entry.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.PremiumChannelPurchaseType

import com.google.gson.annotations.SerializedName

data class ResponsePremiumChannelOrder(
  @SerializedName("channel_id")
  val channelId: Int,
  @SerializedName("channel_name")
  val channelName: String,
  @SerializedName("channel_price")
  val channelPrice: Int,
  @SerializedName("target_month")
  val targetMonth: String,
  @SerializedName("purchase_type")
  val purchaseType: Int,
  @SerializedName("purchase_date")
  val purchaseDate: String,
  @SerializedName("channel_image")
  val channelImage: String
) : Serializable {

  /** Maps the raw purchase type to the enum entry with the same ordinal, or UNKNOWN if none matches. */
  fun isPurchaseType(): PremiumChannelPurchaseType {
    // Matching by ordinal ties the server's numbers to the enum's declaration order, so a value of
    // 0 yields the first entry and reordering the entries changes the mapping.
    for (status in PremiumChannelPurchaseType.values()) {
      if (status.ordinal == purchaseType) {
        return status
      }
    }

    return PremiumChannelPurchaseType.UNKNOWN
  }

}
