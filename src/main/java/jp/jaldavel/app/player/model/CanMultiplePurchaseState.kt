/*
 * Lists three outcomes of a check on whether multiple purchases can proceed.
 */
package jp.jaldavel.app.player.model

enum class CanMultiplePurchaseState {
    CAN_PURCHASE,
    NOT_ENOUGH_MONEY,
    NETWORK_ERROR
}
