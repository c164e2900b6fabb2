package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Holds a list of pickup products plus one product; neither field is nullable.
 */
data class TippingProducts(
  @c("pickup_products")
  val pickupProducts: List<TippingPickupProduct>,

  @c("product")
  val product: TippingProduct
)
