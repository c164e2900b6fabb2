/*
 * Models a purchase outcome as success carrying data, pending, or cancelled.
 */
package jp.jaldavel.app.player.billing

sealed class InAppPurchaseStatus< out T > {
    data class Success<out T>(val data: T): InAppPurchaseStatus<T>()
    /**
     * With covariant T, a Nothing-typed object fits any InAppPurchaseStatus<T>.
     */
    object Pending: InAppPurchaseStatus<Nothing>()
    object Cancel: InAppPurchaseStatus<Nothing>()
    data class Error(val error: Throwable): InAppPurchaseError(error.message)
}
