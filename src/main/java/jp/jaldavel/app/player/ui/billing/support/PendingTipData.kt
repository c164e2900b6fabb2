/*
 * Immutable bundle of a tip's product, price, message and target channel, with optional story and
 * live ids.
 */
package jp.jaldavel.app.player.ui.billing.support

data class PendingTipData(
    val isResumeFromPurchasedShortageCoin: Boolean,
    val sourceTippingType: String,
    val tippingProductId: String,
    val price: String,
    val tippingMessage: String,
    val channelId: Int,
    val storyId: Int?,
    val liveId: Int?,
)
