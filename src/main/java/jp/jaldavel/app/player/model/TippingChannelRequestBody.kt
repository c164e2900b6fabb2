package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A tip to a channel: the tipping product and the message sent with it.
 */
data class TippingChannelRequestBody(
  @c("tipping_product_id")
  val tippingProductId: String,
  @c("message")
  val message: String
)
