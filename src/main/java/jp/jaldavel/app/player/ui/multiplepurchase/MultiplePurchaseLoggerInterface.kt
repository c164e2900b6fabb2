/*
 * Base logger whose open methods all have empty bodies, so a subclass overrides only the events it
 * sends and other calls do nothing.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData

abstract class MultiplePurchaseLoggerInterface {

    open fun sendImpsMultiplePurchasesLog(channelId: Int, selectEpisodeIdList: String) {}

    open fun sendSuccessMultiplePurchasesLog(channelId: Int, selectEpisodeIdList: String) {}

    open fun sendTapAllSelectForMultiplePurchasesLog(
        channelId: Int,
        list: List<MultiplePurchaseEpisodeViewData>,
        isSelectAll: String
    ) {}

    open fun sendTapMultiplePurchasesLog(channelId: Int, storyId: Int? = null, screenName: String) {}

    open fun sendTapPurchasesForMultiplePurchasesLog(
        channelId: Int,
        selectEpisodeIdList: String,
        totalPrice: Int,
        coinBalance: Int
    ) {}
}
