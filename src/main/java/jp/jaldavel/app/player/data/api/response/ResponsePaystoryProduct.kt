package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps a single product identifier read from the "product_id" key.
 */
data class ResponsePaystoryProduct(
  @JsonField("product_id")
  val productId: String
): Serializable
