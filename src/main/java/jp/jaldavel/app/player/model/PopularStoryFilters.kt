/*
 * Each filter carries the string code sent for it, such as "normal" for REGULAR.
 */
package jp.jaldavel.app.player.model

enum class PopularStoryFilters(val type: String) {
    REGULAR("normal"),
    PREMIUM("premium"),
    PAYSTORY("paystory")
}
