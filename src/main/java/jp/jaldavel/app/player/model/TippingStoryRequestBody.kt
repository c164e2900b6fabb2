package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is non-null, so message must be supplied even when nothing is written.
 */
data class TippingStoryRequestBody(
  @c("tipping_product_id")
  val tippingProductId: String,
  @c("story_id")
  val storyId: Int,
  @c("message")
  val message: String
)
