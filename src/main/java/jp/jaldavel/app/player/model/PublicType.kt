/*
 * Maps each publication type to an integer code, 0 to 2.
 */
package jp.jaldavel.app.player.model

enum class PublicType(val type: Int) {

    REGULAR(0),
    PREMIUM(1),
    PAYSTORY(2)
}
