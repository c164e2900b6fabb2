/*
 * Groups the pickup product list with one TippingProduct, read from the pickup_products and
 * product keys.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class TippingProducts(
  @SerializedName("pickup_products")
  val pickupProducts: List<TippingPickupProduct>,

  @SerializedName("product")
  val product: TippingProduct
)
