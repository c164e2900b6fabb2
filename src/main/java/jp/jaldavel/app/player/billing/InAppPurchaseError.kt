/*
 * Sealed error hierarchy whose cases each carry an optional description text.
 */
package jp.jaldavel.app.player.billing

sealed class InAppPurchaseError(val errorDescription: String?) {
    object NotFound: InAppPurchaseError("0件のエラー")
}
