package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * tippingProductId is tagged "id", and price is an Int, unlike in TipItem.
 */
data class TippingPickupProduct(
  @c("id")
  val tippingProductId: String,
  @c("name")
  val name: String,
  @c("description")
  val description: String,
  @c("image")
  val image: String,
  @c("price")
  val price: Int
)
