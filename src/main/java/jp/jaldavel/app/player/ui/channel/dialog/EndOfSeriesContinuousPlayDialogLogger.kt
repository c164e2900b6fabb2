/*
 * Sends the end-of-series dialog's two recommendation events, an impression and a tap, through
 * FirebaseLogger. Each event carries a fixed name, its own parameters and this logger's uuid.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import jp.jaldavel.app.player.ui.channel.detail.FirebaseLogger

class EndOfSeriesContinuousPlayDialogLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String,
) {
    /**
     * value is the exact event name passed to sendLog.
     */
    enum class EventName(val value: String) {
        IMPS_CHANNEL_OF_WORKS_MODAL_RECOMMEND("imps_channel_of_works_modal_recommend"),
        TAP_CHANNEL_OF_WORKS_MODAL_RECOMMEND("tap_channel_of_works_modal_recommend"),
    }

    /**
     * UUID is appended to every event by sendLogWithUuid; the other keys are set per event.
     */
    enum class ParamKey(val value: String) {
        // commonParamKey
        UUID("uuid"),

        // eventParamKey
        KEY_CHANNEL_VIEW_ID("key_channel_view_id"),
        RECOMMEND_TITLE("recommend_title"),
        CHANNEL_VIEW_ID("channel_view_id"),
        INDEX("index"),
    }

    /**
     * Puts the uuid pair after the given params, so the impression's four params become five with
     * uuid last. The uuid is fixed at construction.
     */
    private fun sendLogWithUuid(eventName: String, params: List<Pair<String, Any>>) {
        firebaseLogger.sendLog(
            eventName = eventName,
            params = params + listOf(ParamKey.UUID.value to uuid)
        )
    }

    /**
     * 連続再生モーダル表示ログ
     */
    fun sendImpsChannelOfWorksModalRecommend(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
        index: Int,
    ) {
        // Only the impression carries index.
        sendLogWithUuid(
            eventName = EventName.IMPS_CHANNEL_OF_WORKS_MODAL_RECOMMEND.value,
            params = listOf(
                ParamKey.KEY_CHANNEL_VIEW_ID.value to keyChannelViewId,
                ParamKey.RECOMMEND_TITLE.value to recommendTitle,
                ParamKey.CHANNEL_VIEW_ID.value to channelViewId,
                ParamKey.INDEX.value to index
            )
        )
    }

    /**
     * 連続再生モーダル表示タップログ
     */
    fun sendTapChannelOfWorksModalRecommend(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
    ) {
        // Sends the same key, title and channel fields as the impression, without index.
        sendLogWithUuid(
            eventName = EventName.TAP_CHANNEL_OF_WORKS_MODAL_RECOMMEND.value,
            params = listOf(
                ParamKey.KEY_CHANNEL_VIEW_ID.value to keyChannelViewId,
                ParamKey.RECOMMEND_TITLE.value to recommendTitle,
                ParamKey.CHANNEL_VIEW_ID.value to channelViewId,
            )
        )
    }
}
