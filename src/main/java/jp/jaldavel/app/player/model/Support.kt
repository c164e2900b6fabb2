package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * price and productId are var, so they can be reassigned; other fields are fixed.
 */
data class Support(
  @c("id")
  val id: Int,
  @c("name")
  val name: String,
  @c("description")
  val description: String,
  @c("image")
  val image: String,
  @c("price")
  var price: String,
  @c("product_id")
  var productId: String,
  @c("is_optional")
  val isOptional: Boolean
)
