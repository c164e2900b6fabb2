/*
 * Carries the single product identifier that Gson reads from the product_id key.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ResponsePaystoryProduct(
  @SerializedName("product_id")
  val productId: String
): Serializable
