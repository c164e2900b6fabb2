/*
 * Sends analytics events for the story list and its story cards through firebaseLogger, and tags
 * each event with the uuid given at construction. Each public override builds an ordered list of
 * key/value pairs from ParamKey names. It passes that list to sendLogWithUuid, which appends the
 * uuid and forwards the list to sendLog. Nothing changes after construction, so the methods can be
 * called in any order.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

class StoryListLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
) : StoryListLoggerInterface() {

    companion object {
        /**
         * Sent as the screen value on the three story-card events only. The section-detail event
         * carries no screen value.
         */
        private const val SCREEN_NAME = "detail"
    }

    // region Event
    // EventNameと各種パラメータ定義

    enum class EventName(val value: String) {
        // ストーリーカード表示
        IMPS_HOME_STORY_CARD("imps_home_story_card"),

        // ストーリーカードタップ
        TAP_HOME_STORY_CARD_STORY("tap_home_story_card_story"),

        // ストーリーカードタップ(再生ボタンタップ)
        TAP_HOME_STORY_CARD_PLAY("tap_home_story_card_play"),

        // セクション詳細表示
        IMPS_HOME_SECTION_DETAIL("imps_home_section_detail"),
    }

    /**
     * These are the parameter names sent with each event. Callers never supply UUID, because
     * sendLogWithUuid always adds it.
     */
    enum class ParamKey(val value: String) {
        UUID("uuid"), // UUID
        ENTRY_POINT_ID("entry_point_id"), // エントリーポイントID
        SECTION_TYPE("section_type"), // セクションタイプ
        SECTION_VALUE("section_value"), // セクション値
        SECTION_INDEX("section_index"), // セクションIndex
        STORY_ID("story_id"), // ストーリーID
        INDEX("index"), // セクション内でのstoryのIndex
        SCREEN("screen")  // スクリーン名称
    }
    // endregion

    // region Log Sender
    private fun sendLogWithUuid(
        eventName: String,
        params: List<Pair<String, Any>>,
    ) {
        // The caller's read-only list is copied with toMutableList before the uuid is added, so
        // the list passed in stays unchanged.
        firebaseLogger.sendLog(
            eventName = eventName,
            params = params.toMutableList().apply {
                // The uuid always goes last. For example, a section-detail log with ("genre", "")
                // sends section_type=genre, section_value="" and then uuid.
                add(ParamKey.UUID.value to uuid)
            },
        )
    }
    //endregion

    override fun sendImpsHomeSectionDetailLog(sectionType: String, sectionValue: String) {
        // Sends only the section type and value, with no entry point, story, index or screen.
        sendLogWithUuid(
            eventName = EventName.IMPS_HOME_SECTION_DETAIL.value,
            params = listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
            )
        )
    }

    /**
     * The two indexes are sent as Int values, because the pairs are typed Any. They are not
     * checked against any range.
     */
    override fun sendImpsStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
        sendLogWithUuid(
            eventName = EventName.IMPS_HOME_STORY_CARD.value,
            params = listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME
            )
        )
    }

    /**
     * Sends the same seven pairs as sendImpsStoryCardLog, and only the event name differs. This
     * event is for a tap on the card itself.
     */
    override fun sendTapStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
        sendLogWithUuid(
            eventName = EventName.TAP_HOME_STORY_CARD_STORY.value,
            params = listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME
            )
        )
    }

    /**
     * Sends the same seven pairs with the play-button event name, so a tap on play is logged apart
     * from a tap on the card.
     */
    override fun sendTapStoryPlayLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
        sendLogWithUuid(
            eventName = EventName.TAP_HOME_STORY_CARD_PLAY.value,
            params = listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME
            )
        )
    }
}
