package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.Pagination

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Orders cannot be reassigned, but pagination may be null and reassigned later.
 */
data class ResponsePaystoryOrders(
  @JsonField("purchase_history")
  val orders: List<PaystoryPurchase>,
  @JsonField("pagination")
  var pagination: Pagination?
) : Serializable
