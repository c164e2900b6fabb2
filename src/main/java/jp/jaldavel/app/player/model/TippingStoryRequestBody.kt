/*
 * Request body for tipping a story, sending the product id, an integer story id and a message
 * under snake_case keys.
 */
package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

data class TippingStoryRequestBody(
  @SerializedName("tipping_product_id")
  val tippingProductId: String,
  @SerializedName("story_id")
  val storyId: Int,
  @SerializedName("message")
  val message: String
)
