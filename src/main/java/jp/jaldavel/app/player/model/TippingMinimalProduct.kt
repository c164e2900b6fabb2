package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A tipping product with only what price pickers need: its id, name and price in coins.
 */
data class TippingMinimalProduct(
  @c("id")
  val tippingProductId: String?,
  @c("name")
  val name: String,
  @c("price")
  val price: Int
)
