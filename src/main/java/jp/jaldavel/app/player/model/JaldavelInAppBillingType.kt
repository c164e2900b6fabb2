/*
 * Enumerates in-app billing kinds, each constructed with an integer code.
 */
package jp.jaldavel.app.player.model

enum class JaldavelInAppBillingType(code: Int) {
    UNKNOWN(0),
    PREMIUM(1),
    BACKNUMBER(2),
    SUPPORT(3),
    PAYSTORY(4),
}
