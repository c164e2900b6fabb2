/*
 * Wraps a raw BillingClient response code and sorts it into outcome groups; as a value class, it
 * is usually passed as a plain Int.
 */
package jp.jaldavel.app.player.billing

import com.android.billingclient.api.BillingClient

@JvmInline
internal value class BillingResponse(val code: Int) {
    fun isOk() = code == BillingClient.BillingResponseCode.OK
    /**
     * Each check builds a new list per call; USER_CANCELED falls under isTerribleFailure, and a
     * code in no list, such as SERVICE_TIMEOUT, makes every check false.
     */
    fun isRecoverableError() = listOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
    ).contains(code)
    fun isNonrecoverableError() = listOf(
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
    ).contains(code)
    fun isTerribleFailure() = listOf(
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        BillingClient.BillingResponseCode.USER_CANCELED,
    ).contains(code)
    /**
     * Only ITEM_ALREADY_OWNED makes this true.
     */
    val canFailGracefully get() = BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED == code
}
