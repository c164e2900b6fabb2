/*
 * Turns multiple-purchase screen events into analytics events sent through the Firebase logger.
 * Each public method pairs ParamKey names with values and passes them, with an EventName value, to
 * sendLogWithUuid. That method appends the uuid from the constructor and forwards the list.
 * Episode selections travel as comma-joined id strings. Only the tap-all-select method builds that
 * string itself.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import jp.jaldavel.app.player.model.EpisodeMultiplePurchasableState
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.ui.channel.detail.FirebaseLogger

/**
 * The uuid given here is attached to every event this class sends, under the UUID key.
 */
class MultiplePurchaseLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
) : MultiplePurchaseLoggerInterface() {

    /**
     * Parameter names as they appear in sent events; FREE_PARAMS carries the raw isSelectAll flag.
     */
    enum class ParamKey(val value: String) {
        UUID("uuid"),
        CHANNEL_ID("channel_id"),
        STORY_ID("story_id"),
        SCREEN_NAME("screen_name"),
        SELECT_EPISODE_ID_LIST("select_episode_id_list"),
        TOTAL_PRICE("total_price"),
        COIN_BALANCE("coin_balance"),
        FREE_PARAMS("free_params")
    }

    /**
     * Event names, one for each public send method.
     */
    enum class EventName(val value: String) {
        TAP_MULTIPLE_PURCHASES("tap_multiple_purchases"),
        IMPS_MULTIPLE_PURCHASES("imps_multiple_purchases"),
        TAP_PURCHASES_FOR_MULTIPLE_PURCHASES("tap_purchases_for_multiple_purchases"),
        SUCCESS_MULTIPLE_PURCHASES("success_multiple_purchases"),
        TAP_ALL_SELECT_FOR_MULTIPLE_PURCHASES("tap_all_select_for_multiple_purchases")
    }

    override fun sendTapMultiplePurchasesLog(channelId: Int, storyId: Int?, screenName: String) {
        // The story_id pair is included only for a non-null storyId: storyId 7 gives channel_id,
        // story_id and screen_name, while null gives only channel_id and screen_name.
        val params = if (storyId != null) {
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.SCREEN_NAME.value to screenName)
        } else {
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.SCREEN_NAME.value to screenName)
        }
        sendLogWithUuid(EventName.TAP_MULTIPLE_PURCHASES.value, params)
    }

    /**
     * selectEpisodeIdList is sent as the caller formatted it.
     */
    override fun sendImpsMultiplePurchasesLog(channelId: Int, selectEpisodeIdList: String) {
        sendLogWithUuid(EventName.IMPS_MULTIPLE_PURCHASES.value,
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.SELECT_EPISODE_ID_LIST.value to selectEpisodeIdList))
    }

    /**
     * Logs a tap on the purchase button with the selection, its total price and the current coin
     * balance.
     */
    override fun sendTapPurchasesForMultiplePurchasesLog(
        channelId: Int,
        selectEpisodeIdList: String,
        totalPrice: Int,
        coinBalance: Int
    ) {
        sendLogWithUuid(EventName.TAP_PURCHASES_FOR_MULTIPLE_PURCHASES.value,
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.SELECT_EPISODE_ID_LIST.value to selectEpisodeIdList,
                ParamKey.TOTAL_PRICE.value to totalPrice,
                ParamKey.COIN_BALANCE.value to coinBalance))
    }

    override fun sendSuccessMultiplePurchasesLog(channelId: Int, selectEpisodeIdList: String) {
        sendLogWithUuid(EventName.SUCCESS_MULTIPLE_PURCHASES.value,
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.SELECT_EPISODE_ID_LIST.value to selectEpisodeIdList))
    }

    /**
     * isSelectAll is compared with the string "1"; any other value takes the branch that logs
     * every id.
     */
    override fun sendTapAllSelectForMultiplePurchasesLog(
        channelId: Int,
        list: List<MultiplePurchaseEpisodeViewData>,
        isSelectAll: String
    ) {
        // When everything is selected, only episodes that can still be purchased are logged
        val selectEpisodeIdList = if (isSelectAll == "1") {
            // Drops episodes in the five listed states and keeps input order; for ids 1, 2 and 3,
            // where 2 is PURCHASED_WITH_NOT_YET_HEARD, the result is "1,3".
            list
                .filterNot { episode ->
                    listOf(
                        EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE,
                        EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD,
                        EpisodeMultiplePurchasableState.PURCHASED_WITH_NOT_YET_HEARD,
                        EpisodeMultiplePurchasableState.NOT_PURCHASED_AND_ALREADY_HEARD,
                        EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET
                    ).contains(episode.purchasableStatus)
                }
                .map { it.id }
                .joinToString(",")
        } else {
            // Logs every id in list order, such as "4,5,6", without checking purchasable state.
            list.map { it.id }.joinToString(",")
        }
        sendLogWithUuid(EventName.TAP_ALL_SELECT_FOR_MULTIPLE_PURCHASES.value,
            listOf(ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.SELECT_EPISODE_ID_LIST.value to selectEpisodeIdList,
                ParamKey.FREE_PARAMS.value to isSelectAll))
    }

    /**
     * Copies params into a new mutable list, so the caller's list is left as is, and appends the
     * uuid as the last pair before sending.
     */
    private fun sendLogWithUuid(eventName: String, params: List<Pair<String, Any>>) {
        val mutableParams = params.toMutableList()
        mutableParams.add(ParamKey.UUID.value to uuid)
        firebaseLogger.sendLog(eventName, mutableParams)
    }
}
