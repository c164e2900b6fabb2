package jp.jaldavel.app.player.billing

import com.android.billingclient.api.BillingClient

/**
 *  商品タイプ
 */
enum class BillingProductType(val productType: String) {

    // サブスクリプション
    Subscription(BillingClient.ProductType.SUBS),

    // コンテンツ
    InAppNonConsumable(BillingClient.ProductType.INAPP),

    // コンテンツ
    InAppConsumable(BillingClient.ProductType.INAPP);
}
