/*
 * Enumerates purchase channels, each given a distinct integer from 0 to 3.
 */
package jp.jaldavel.app.player.model

enum class SupportPurchaseType(value: Int) {
    UNKNOWN(0),
    WEB(1),
    APP(2),
    APP_FOREIGN_CURRENCY(3)
}
