/*
 * Ways a paid story can be bought, each tagged with an integer code from 0 to 3.
 */
package jp.jaldavel.app.player.model

enum class PaystoryPurchaseType(code: Int) {
    UNKNOWN(0),
    WEB(1),
    APP(2),
    APP_FOREIGN_CURRENCY(3)
}
