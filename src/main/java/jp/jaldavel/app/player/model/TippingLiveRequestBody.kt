package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A tip sent during a live: the tipping product, the live and the message sent with it.
 */
data class TippingLiveRequestBody(
  @SerializedName("tipping_product_id")
  val tippingProductId: String,
  @SerializedName("live_id")
  val liveId: Int,
  @SerializedName("message")
  val message: String
)
