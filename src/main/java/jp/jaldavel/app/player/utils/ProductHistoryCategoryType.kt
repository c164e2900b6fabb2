/*
 * Lists product history categories, each paired with its string value.
 */
package jp.jaldavel.app.player.utils

enum class ProductHistoryCategoryType(
    val value: String,
) {
    PREMIUM("premium"),
    PREMIUM_BACKNUMBER("premium_backnumber"),
    PAYSTORY("paystory"),
    TIPPING("tipping"),
    COIN("coin"),
}
