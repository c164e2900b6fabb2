/*
 * Maps a pickup tipping product from JSON; the JSON key id fills tippingProductId, and price
 * arrives as an integer.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class TippingPickupProduct(
  @SerializedName("id")
  val tippingProductId: String,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("image")
  val image: String,
  @SerializedName("price")
  val price: Int
)
