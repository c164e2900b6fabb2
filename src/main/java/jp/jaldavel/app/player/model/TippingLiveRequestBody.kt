package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A tip sent during a live: the tipping product, the live and the message sent with it.
 */
data class TippingLiveRequestBody(
  @c("tipping_product_id")
  val tippingProductId: String,
  @c("live_id")
  val liveId: Int,
  @c("message")
  val message: String
)
