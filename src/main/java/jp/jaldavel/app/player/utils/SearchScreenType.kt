/*
 * Tells the search top and result screens apart by string value.
 */
package jp.jaldavel.app.player.utils

enum class SearchScreenType(
    val value: String,
) {
    TOP("top"),
    RESULT("result"),
}
