package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A tip to a channel: the tipping product and the message sent with it.
 */
data class TippingChannelRequestBody(
  @SerializedName("tipping_product_id")
  val tippingProductId: String,
  @SerializedName("message")
  val message: String
)
