/*
 * Divides a Long by one million, truncating: 1_990_000 becomes 1.
 */
package jp.jaldavel.app.player.billing

private fun Long.toCurrencyPrice() = (this / 1_000_000).toInt()
