/*
 * Gives six sub-categories fixed integer values, running consecutively from 6 to 11.
 */
package jp.jaldavel.app.player.utils

enum class SubCategoryType(val value: Int) {
    BUSINESS(6),
    LIFESTYLE(7),
    LEARNING(8),
    TALK(9),
    ENTERTAINMENT(10),
    SPORT(11)
}
