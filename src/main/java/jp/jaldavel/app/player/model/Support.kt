/*
 * Gson-mapped support item with an id, text, an image and a price; price and productId are var, so
 * they can be reassigned after parsing.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class Support(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("image")
  val image: String,
  @SerializedName("price")
  var price: String,
  @SerializedName("product_id")
  var productId: String,
  @SerializedName("is_optional")
  val isOptional: Boolean
)
