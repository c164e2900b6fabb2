/*
 * Builds analytics events for the live list: card impressions, card taps, channel icon taps and
 * section detail impressions. Each public method assembles an ordered list of key/value pairs
 * keyed by ParamKey names and picks an EventName. It hands both to sendLogWithUuid, which appends
 * the device uuid before forwarding to the injected FirebaseLogger.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

class LiveListLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
) {
    companion object {
        /**
         * Sent as the screen parameter on the card and channel icon events; the section detail
         * event does not carry it.
         */
        private const val SCREEN_NAME = "detail"
    }

    enum class EventName(val value: String) {
        IMPS_HOME_LIVE_CARD("imps_home_live_card"),
        TAP_HOME_LIVE_CARD("tap_home_live_card"),
        TAP_HOME_LIVE_CHANNEL_ICON("tap_home_live_channel_icon"),
        IMPS_HOME_SECTION_DETAIL("imps_home_section_detail")
    }

    enum class ParamKey(val value: String) {
        UUID("uuid"),
        ENTRY_POINT_ID("entry_point_id"),
        SECTION_TYPE("section_type"),
        SECTION_VALUE("section_value"),
        SECTION_INDEX("section_index"),
        CHANNEL_ID("channel_id"),
        INTERNAL_LIVE_ID("internal_live_id"),
        INDEX("index"),
        SCREEN("screen")
    }

    /**
     * Wrapper around the firebase logger which adds the uuid as a parameter
     */
    private fun sendLogWithUuid(eventName: String, params: List<Pair<String, Any?>>) {
        // The uuid pair is concatenated after the caller's pairs into a new list, so it is the
        // last parameter and the caller's list is not modified.
        firebaseLogger.sendLog(eventName, params + listOf(ParamKey.UUID.value to uuid))
    }

    fun sendImpLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int
    ) {
        // Card impression and card tap send the same seven pairs in the same order and differ only
        // in event name (compare sendTapLiveCard), so the two parameter sets have to be edited
        // together to stay aligned.
        val params = listOf(
            ParamKey.SECTION_TYPE.value to sectionType,
            ParamKey.SECTION_VALUE.value to sectionValue,
            ParamKey.SECTION_INDEX.value to sectionIndex,
            ParamKey.ENTRY_POINT_ID.value to entryPointId,
            ParamKey.INTERNAL_LIVE_ID.value to internalLiveId,
            ParamKey.INDEX.value to index,
            ParamKey.SCREEN.value to SCREEN_NAME
        )
        sendLogWithUuid(EventName.IMPS_HOME_LIVE_CARD.value, params)
    }

    /**
     * Sends only section type and value plus the appended uuid, with no index, entry point or
     * screen.
     */
    fun sendImpsSectionDetailLog(sectionType: String, sectionValue: String) {
        val params = listOf(
            ParamKey.SECTION_TYPE.value to sectionType,
            ParamKey.SECTION_VALUE.value to sectionValue
        )
        sendLogWithUuid(EventName.IMPS_HOME_SECTION_DETAIL.value, params)
    }

    fun sendTapLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int
    ) {
        val params = listOf(
            ParamKey.SECTION_TYPE.value to sectionType,
            ParamKey.SECTION_VALUE.value to sectionValue,
            ParamKey.SECTION_INDEX.value to sectionIndex,
            ParamKey.ENTRY_POINT_ID.value to entryPointId,
            ParamKey.INTERNAL_LIVE_ID.value to internalLiveId,
            ParamKey.INDEX.value to index,
            ParamKey.SCREEN.value to SCREEN_NAME
        )
        sendLogWithUuid(EventName.TAP_HOME_LIVE_CARD.value, params)
    }

    fun sendTapLiveChannelIcon(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        channelId: String,
        index: Int
    ) {
        // Same layout as the card events, except that channel_id, a string, takes the place of the
        // integer internal_live_id.
        val params = listOf(
            ParamKey.SECTION_TYPE.value to sectionType,
            ParamKey.SECTION_VALUE.value to sectionValue,
            ParamKey.SECTION_INDEX.value to sectionIndex,
            ParamKey.ENTRY_POINT_ID.value to entryPointId,
            ParamKey.CHANNEL_ID.value to channelId,
            ParamKey.INDEX.value to index,
            ParamKey.SCREEN.value to SCREEN_NAME
        )
        sendLogWithUuid(EventName.TAP_HOME_LIVE_CHANNEL_ICON.value, params)
    }
}
