/*
 * Two-valued result type with only SUCCESS and FAILURE.
 */
package jp.jaldavel.app.player.model

enum class MultiplePurchaseState {
    SUCCESS,
    FAILURE
}
