/*
 * Holds a tip item in memory; isOptional defaults to false when omitted.
 */
package jp.jaldavel.app.player.model

data class TipItem(
  var tippingProductId: String,
  var name: String,
  var price: String,
  val image: String,
  val isOptional: Boolean = false
)
