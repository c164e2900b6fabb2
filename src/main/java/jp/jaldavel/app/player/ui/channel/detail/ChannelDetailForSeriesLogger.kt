/*
 * Sends impression and tap events for the recommendation carousel through the FirebaseLogger,
 * overriding the no-op hooks of the abstract base class. Both overrides build the same four
 * key/value pairs and differ only in event name. They hand these pairs to sendLogWithUuid, which
 * appends the instance's uuid before forwarding. Logged names and keys come from the string values
 * of the nested enums.
 */
package jp.jaldavel.app.player.ui.channel.detail

class ChannelDetailForSeriesLogger constructor(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
) : ChannelDetailForSeriesLoggerInterface() {

    /** eventName, パラメータを受け取り、適切にuuidを加えて firebaseLoggerを利用してログ送信を行う */
    private fun sendLogWithUuid(
        eventName: String,
        params: List<Pair<String, Any>>
    ) {
        // The caller's list is copied to a mutable list so uuid can be appended without touching
        // the argument, which puts uuid as the last pair.
        firebaseLogger.sendLog(
            eventName,
            params.toMutableList().apply {
                add(ParamKey.UUID.value to uuid)
            }
        )
    }

    /** インプレッション ワークカードログ */
    override fun sendImpsWorkCard(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
        index: Int
    ) {
        // index goes in as an Int, which is why params are typed Pair<String, Any> rather than
        // strings only.
        sendLogWithUuid(
            EventName.IMPS_CHANNEL_OF_WORKS_DETAIL_RECOMMEND.value,
            listOf(
                ParamKey.KEY_CHANNEL_VIEW_ID.value to keyChannelViewId,
                ParamKey.RECOMMEND_TITLE.value to recommendTitle,
                ParamKey.CHANNEL_VIEW_ID.value to channelViewId,
                ParamKey.INDEX.value to index
            )
        )
    }

    /** タップ ワークカード ログ */
    override fun sendTapWorkCard(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_CHANNEL_OF_WORKS_DETAIL_RECOMMEND.value,
            listOf(
                ParamKey.KEY_CHANNEL_VIEW_ID.value to keyChannelViewId,
                ParamKey.RECOMMEND_TITLE.value to recommendTitle,
                ParamKey.CHANNEL_VIEW_ID.value to channelViewId,
                ParamKey.INDEX.value to index
            )
        )
    }

    /**
     * ログイベント名定義
     */
    enum class EventName(val value: String) {
        /** ワークス詳細画面  を構成する 「あなたへのおすすめ」カルーセル内CARDが表示される */
        IMPS_CHANNEL_OF_WORKS_DETAIL_RECOMMEND("imps_channel_of_works_detail_recommend"),
        /** ワークス詳細画面  を構成する 「あなたへのおすすめ」カルーセル内CARD TAPされる */
        TAP_CHANNEL_OF_WORKS_DETAIL_RECOMMEND("tap_channel_of_works_detail_recommend")
    }

    /**
     * Parameter keys for both events. Callers never add UUID themselves, because only
     * sendLogWithUuid attaches it.
     */
    enum class ParamKey(val value: String) {
        UUID("uuid"),
        KEY_CHANNEL_VIEW_ID("key_channel_view_id"),
        RECOMMEND_TITLE("recommend_title"),
        CHANNEL_VIEW_ID("channel_view_id"),
        INDEX("index")
    }
}
