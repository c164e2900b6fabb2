/*
 * Builds home-screen analytics events and hands them to a FirebaseLogger, tagging each one with
 * the uuid given at construction. Each public method overrides a no-op hook of
 * HomeLoggerInterface. It pairs a fixed EventName string with its arguments under ParamKey strings
 * and passes that list to sendLogWithUuid, which appends the uuid pair and calls
 * firebaseLogger.sendLog. The class holds no state besides its two constructor values, so the
 * methods can be called in any order and any number of times, and each call produces exactly one
 * sendLog call.
 */
package jp.jaldavel.app.player.ui.main.home

/**
 * UUID機能を持つロガー実装クラス
 */
class HomeLogger(
    private val firebaseLogger: FirebaseLogger,
    private val uuid: String
) : HomeLoggerInterface() {

    /**
     * Keys for every pair sent. The value string is what actually goes out, so renaming an entry
     * only affects Kotlin code, while changing its value changes the key on every event that uses
     * it.
     */
    enum class ParamKey(val value: String) {
        UUID("uuid"),
        ENTRY_POINT_ID("entry_point_id"),
        SECTION_TYPE("section_type"),
        SECTION_VALUE("section_value"),
        SECTION_INDEX("section_index"),
        BANNER_LIST_TYPE("banner_list_type"),
        BANNER_ID("banner_id"),
        DESTINATION("destination"),
        CHANNEL_ID("channel_id"),
        WORK_ID("work_id"),
        INTERNAL_LIVE_ID("internal_live_id"),
        STORY_ID("story_id"),
        INDEX("index"),
        SCREEN("screen"),
    }

    /**
     * Event names passed as the first argument of sendLog. The IMPS_ entries are used by the
     * sendImps and sendImp methods, and the TAP_ entries by the sendTap methods. Which pairs go
     * with each name is fixed in the method that sends it, not here.
     */
    enum class EventName(val value: String) {
        IMPS_HOME_SECTION("imps_home_section"),
        IMPS_HOME_BANNER_LIST_BANNER("imps_home_banner_list_banner"),
        TAP_HOME_BANNER_LIST_BANNER_TRANSITION("tap_home_banner_list_banner_transition"),
        IMPS_HOME_CHANNEL_ICON("imps_home_channel_icon"),
        TAP_HOME_CHANNEL_ICON("tap_home_channel_icon"),
        IMPS_HOME_CHANNEL_ICON_WITH_TITLE("imps_home_channel_icon_with_title"),
        TAP_HOME_CHANNEL_ICON_WITH_TITLE("tap_home_channel_icon_with_title"),
        IMPS_HOME_STORY_CARD("imps_home_story_card"),
        TAP_HOME_STORY_CARD_STORY("tap_home_story_card_story"),
        TAP_HOME_STORY_CARD_PLAY("tap_home_story_card_play"),
        TAP_HOME_SECTION("tap_home_section"),
        IMPS_HOME_CHANNEL_OF_WORKS_CARD("imps_home_channel_of_works_card"),
        TAP_HOME_CHANNEL_OF_WORKS_CARD("tap_home_channel_of_works_card"),
        TAP_HOME_ENTRY_POINT("tap_home_entry_point"),
        IMPS_HOME_LIVE_CARD("imps_home_live_card"),
        TAP_HOME_LIVE_CARD("tap_home_live_card"),
        TAP_HOME_LIVE_CHANNEL_ICON("tap_home_live_channel_icon"),
        SHOW_HOME_IN_APP_MESSAGING_TRIGGER("show_home_in_app_messaging_trigger"),
    }

    companion object {
        /**
         * Value of the screen pair. Only the with-title channel icon, story, works and live events
         * send it; the entry point, banner, plain channel icon, section and in-app trigger events
         * leave it out.
         */
        private const val SCREEN_NAME = "home"
    }

    /**
     * Common path for every event: it copies the caller's pairs into a new mutable list so the
     * read-only list built by the caller is left unchanged, appends the uuid pair, and forwards
     * the name and list. Example: sendTapEntryPointLog("e1", 3) arrives here with two pairs and
     * sends "tap_home_entry_point" with entry_point_id=e1, index=3, then uuid.
     */
    private fun sendLogWithUuid(eventName: String, params: List<Pair<String, Any>>) {
        val paramsWithUuid = params.toMutableList()
        // The uuid pair is added after the caller's pairs, so it is always the last entry. No
        // existing uuid key is looked for, so a params list that already had one would reach
        // sendLog with both.
        paramsWithUuid.add(ParamKey.UUID.value to uuid)
        firebaseLogger.sendLog(eventName, paramsWithUuid)
    }

    /**
     * Sends only the entry point id and index, with no section or screen pairs.
     */
    override fun sendTapEntryPointLog(
        entryPointId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_ENTRY_POINT.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointId,
                ParamKey.INDEX.value to index,
            )
        )
    }

    /**
     * bannerId is sent as a Long, and bannerType goes under the banner_list_type key. Unlike
     * sendImpsBannerLog, this event also carries banner_list_type and destination.
     */
    override fun sendTapBannerLog(
        bannerId: Long,
        bannerType: String,
        index: Int,
        destination: String,
        entryPointID: String,
        sectionIndex: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_BANNER_LIST_BANNER_TRANSITION.value,
            listOf(
                ParamKey.BANNER_ID.value to bannerId,
                ParamKey.BANNER_LIST_TYPE.value to bannerType,
                ParamKey.INDEX.value to index,
                ParamKey.DESTINATION.value to destination,
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_INDEX.value to sectionIndex
            )
        )
    }

    /**
     * Builds the same six pairs as sendTapChannelIconWithNameLog but with no screen pair, under a
     * different event name.
     */
    override fun sendTapChannelIconLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_CHANNEL_ICON.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.INDEX.value to index
            )
        )
    }

    /**
     * Sends the TAP_HOME_CHANNEL_ICON_WITH_TITLE event: the six pairs of sendTapChannelIconLog
     * plus screen=home.
     */
    override fun sendTapChannelIconWithNameLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_CHANNEL_ICON_WITH_TITLE.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * sendTapStoryPlayLog builds exactly the same pairs, so only the event name tells a story-card
     * tap apart from a play tap.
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
            EventName.TAP_HOME_STORY_CARD_STORY.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * Uses the same pairs as sendTapStoryCardLog, sent under TAP_HOME_STORY_CARD_PLAY.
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
            EventName.TAP_HOME_STORY_CARD_PLAY.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * entryPointId is the last parameter here, while the channel, story and works methods take it
     * first. All of them are Strings, so swapped positional arguments still compile and send wrong
     * values under the right keys.
     */
    override fun sendTapHomeSectionLog(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_SECTION.value,
            listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.ENTRY_POINT_ID.value to entryPointId
            )
        )
    }

    /**
     * Sends workId and the screen pair. sendImpsWorksCard sends the same keys under the impression
     * event name.
     */
    override fun sendTapWorksCard(
        entryPointId: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_CHANNEL_OF_WORKS_CARD.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointId,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.WORK_ID.value to workId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME
            )
        )
    }

    /**
     * Impression counterpart of sendTapBannerLog with a narrower payload: banner_id, index,
     * entry_point_id and section_index only, with no banner_list_type or destination.
     */
    override fun sendImpsBannerLog(
        bannerId: Long,
        index: Int,
        entryPointID: String,
        sectionIndex: Int
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_BANNER_LIST_BANNER.value,
            listOf(
                ParamKey.BANNER_ID.value to bannerId,
                ParamKey.INDEX.value to index,
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_INDEX.value to sectionIndex
            )
        )
    }

    /**
     * Uses the same pairs as sendTapChannelIconLog, again with no screen pair.
     */
    override fun sendImpsChannelIconLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_CHANNEL_ICON.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.INDEX.value to index
            )
        )
    }

    /**
     * Like its tap counterpart, this adds screen=home to the six channel icon pairs.
     */
    override fun sendImpsChannelIconWithNameLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_CHANNEL_ICON_WITH_TITLE.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * A single impression event covers the story card, whereas taps are split into separate story
     * and play events.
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
            EventName.IMPS_HOME_STORY_CARD.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.STORY_ID.value to storyId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * Sends the same four pairs as sendTapHomeSectionLog and shares its trailing entryPointId
     * parameter.
     */
    override fun sendImpsSectionLog(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_SECTION.value,
            listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.ENTRY_POINT_ID.value to entryPointId
            )
        )
    }

    /**
     * Mirrors sendTapWorksCard key for key, differing only in the event name.
     */
    override fun sendImpsWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_CHANNEL_OF_WORKS_CARD.value,
            listOf(
                ParamKey.ENTRY_POINT_ID.value to entryPointID,
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.WORK_ID.value to workId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * The live methods take the section fields first and entryPointId fourth, and internalLiveId
     * is an Int. Pairs are sent in parameter order, with screen last before the uuid.
     */
    override fun sendTapLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int,
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_LIVE_CARD.value,
            listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.ENTRY_POINT_ID.value to entryPointId,
                ParamKey.INTERNAL_LIVE_ID.value to internalLiveId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * Same layout as sendTapLiveCard, with channelId (a String) in place of internalLiveId.
     */
    override fun sendTapLiveChannelIcon(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        channelId: String,
        index: Int
    ) {
        sendLogWithUuid(
            EventName.TAP_HOME_LIVE_CHANNEL_ICON.value,
            listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.ENTRY_POINT_ID.value to entryPointId,
                ParamKey.CHANNEL_ID.value to channelId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * Sends the same pairs as sendTapLiveCard. Note the method name uses Imp where the other
     * impression methods use Imps, so overrides and callers must match this exact spelling.
     */
    override fun sendImpLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int,
    ) {
        sendLogWithUuid(
            EventName.IMPS_HOME_LIVE_CARD.value,
            listOf(
                ParamKey.SECTION_TYPE.value to sectionType,
                ParamKey.SECTION_VALUE.value to sectionValue,
                ParamKey.SECTION_INDEX.value to sectionIndex,
                ParamKey.ENTRY_POINT_ID.value to entryPointId,
                ParamKey.INTERNAL_LIVE_ID.value to internalLiveId,
                ParamKey.INDEX.value to index,
                ParamKey.SCREEN.value to SCREEN_NAME,
            )
        )
    }

    /**
     * Passes an empty list, so this event carries the uuid pair alone.
     */
    override fun sendInAppTrigger() {
        sendLogWithUuid(EventName.SHOW_HOME_IN_APP_MESSAGING_TRIGGER.value, listOf())
    }
}
