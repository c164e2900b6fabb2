package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * The free-price tipping product: its label and image, and the prices a user may pick from.
 */
data class TippingProduct(
  @c("name")
  val name: String,
  @c("image")
  val image: String,
  @c("optional_products")
  val optionalProducts: List<TippingMinimalProduct>
)
