package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A tipping product with only what price pickers need: its id, name and price in coins.
 */
data class TippingMinimalProduct(
  @SerializedName("id")
  val tippingProductId: String?,
  @SerializedName("name")
  val name: String,
  @SerializedName("price")
  val price: Int
)
