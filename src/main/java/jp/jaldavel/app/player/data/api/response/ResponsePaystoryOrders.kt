/*
 * Holds one page of purchase history parsed by Gson, with orders under purchase_history and
 * optional pagination details.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName

data class ResponsePaystoryOrders(
  @SerializedName("purchase_history")
  val orders: List<PaystoryPurchase>,
  @SerializedName("pagination")
  var pagination: Pagination?
) : Serializable
