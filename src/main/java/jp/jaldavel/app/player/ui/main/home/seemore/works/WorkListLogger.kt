/*
 * Turns WorkListScreen events into named analytics events and hands them to the injected
 * FirebaseLogger. Each override builds an ordered list of ParamKey pairs and passes it, together
 * with an EventName value, through sendLogWithUuid. That helper appends the uuid given at
 * construction, so every event sent from here carries it.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

/**
 * WorkListScreenのロガー
 */
class WorkListLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
): WorkListLoggerInterface() {

    /**
     * Copies params with toMutableList before adding the uuid pair, so the caller's list is not
     * modified and uuid is always the last entry.
     */
    private fun sendLogWithUuid(eventName: String, params: List<Pair<String, Any?>>) {
        firebaseLogger.sendLog(
            eventName, params.toMutableList().apply {
                add(
                    Pair(ParamKey.UUID.value, uuid)
                )
            }
        )
    }

    override fun sendImpsHomeSectionDetailLog(
        sectionType: String,
        sectionValue: String
    ) {
        // Sends only section_type, section_value and uuid; it has no entry point, index or screen
        // field, unlike the card events.
        sendLogWithUuid(
            EventName.IMPS_HOME_SECTION_DETAIL.value,
            listOf(
                Pair(
                    ParamKey.SECTION_TYPE.value,
                    sectionType
                ),
                Pair(
                    ParamKey.SECTION_VALUE.value,
                    sectionValue
                )
            )
        )
    }

    /**
     * Works画面でチャンネルカードが表示された時
     */
    override fun sendImpsWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int,
    ) {
        // Example: sendImpsWorksCard("e1", "genre", "action", 2, "w9", 0) logs
        // imps_home_channel_of_works_card with entry_point_id=e1, section_type=genre,
        // section_value=action, section_index=2, work_id=w9, index=0, screen=detail and then uuid,
        // eight pairs in all.
        sendLogWithUuid(
            EventName.IMPS_HOME_CHANNEL_OF_WORKS_CARD.value,
            listOf(
                Pair(
                    ParamKey.ENTRY_POINT_ID.value,
                    entryPointID
                ),
                Pair(
                    ParamKey.SECTION_TYPE.value,
                    sectionType
                ),
                Pair(
                    ParamKey.SECTION_VALUE.value,
                    sectionValue
                ),
                Pair(
                    ParamKey.SECTION_INDEX.value,
                    sectionIndex
                ),
                Pair(
                    ParamKey.WORK_ID.value,
                    workId
                ),
                Pair(
                    ParamKey.INDEX.value,
                    index
                ),
                Pair(
                    ParamKey.SCREEN.value,
                    SCREEN_NAME
                )
            )
        )
    }

    /**
     * worksカードがタップされた時
     */
    override fun sendTapWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int,
    ) {
        // Same seven parameters in the same order as sendImpsWorksCard; only the event name
        // differs.
        sendLogWithUuid(
            EventName.TAP_HOME_CHANNEL_OF_WORKS_CARD.value,
            listOf(
                Pair(
                    ParamKey.ENTRY_POINT_ID.value,
                    entryPointID
                ),
                Pair(
                    ParamKey.SECTION_TYPE.value,
                    sectionType
                ),
                Pair(
                    ParamKey.SECTION_VALUE.value,
                    sectionValue
                ),
                Pair(
                    ParamKey.SECTION_INDEX.value,
                    sectionIndex
                ),
                Pair(
                    ParamKey.WORK_ID.value,
                    workId
                ),
                Pair(
                    ParamKey.INDEX.value,
                    index
                ),
                Pair(
                    ParamKey.SCREEN.value,
                    SCREEN_NAME
                )
            )
        )
    }

    /**
     * The value strings are what reach Firebase as event names; renaming an entry is harmless, but
     * changing a value changes the logged event.
     */
    enum class EventName(val value: String) {
        IMPS_HOME_SECTION_DETAIL("imps_home_section_detail"),
        IMPS_HOME_CHANNEL_OF_WORKS_CARD("imps_home_channel_of_works_card"),
        TAP_HOME_CHANNEL_OF_WORKS_CARD("tap_home_channel_of_works_card"),
    }

    /**
     * Values become the keys of each logged pair; Int parameters such as section_index stay Int in
     * the pairs.
     */
    enum class ParamKey(val value: String) {
        UUID("uuid"),
        ENTRY_POINT_ID("entry_point_id"),
        SECTION_TYPE("section_type"),
        SECTION_VALUE("section_value"),
        SECTION_INDEX("section_index"),
        WORK_ID("work_id"),
        INDEX("index"),
        SCREEN("screen")
    }

    companion object {
        /**
         * Fixed screen value attached to both card events.
         */
        private const val SCREEN_NAME = "detail"
    }
}
