package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * The free-price tipping product: its label and image, and the prices a user may pick from.
 */
data class TippingProduct(
  @SerializedName("name")
  val name: String,
  @SerializedName("image")
  val image: String,
  @SerializedName("optional_products")
  val optionalProducts: List<TippingMinimalProduct>
)
