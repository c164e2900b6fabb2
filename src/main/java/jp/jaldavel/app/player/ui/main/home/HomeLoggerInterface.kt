/*
 * Declares each home-screen logging hook as an open method with an empty body, so a subclass
 * overrides only the events it needs and any hook it leaves alone does nothing. HomeLogger
 * overrides every one of them. An empty object subclass gives a logger that drops all calls.
 */
package jp.jaldavel.app.player.ui.main.home

/**
 * The class is abstract but has no abstract members. It cannot be created directly, yet adding a
 * new hook never forces subclasses to implement it, so a forgotten override compiles and logs
 * nothing.
 */
abstract class HomeLoggerInterface {
    open fun sendTapEntryPointLog(
        entryPointId: String,
        index: Int,
    ) {
    }

    /**
     * Parameter types and order here must match the override in HomeLogger exactly, or that
     * override no longer compiles as an override.
     */
    open fun sendTapBannerLog(
        bannerId: Long,
        bannerType: String,
        index: Int,
        destination: String,
        entryPointID: String,
        sectionIndex: Int
    ) {
    }

    open fun sendTapChannelIconLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
    }

    open fun sendTapChannelIconWithNameLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
    }

    open fun sendTapStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }

    open fun sendTapStoryPlayLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }

    open fun sendTapHomeSectionLog(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String
    ) {
    }

    open fun sendTapWorksCard(
        entryPointId: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int
    ) {
    }

    /**
     * The impression banner hook takes fewer arguments than the tap banner hook: there is no
     * bannerType or destination.
     */
    open fun sendImpsBannerLog(
        bannerId: Long,
        index: Int,
        entryPointID: String,
        sectionIndex: Int
    ) {
    }

    open fun sendImpsChannelIconLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
    }

    open fun sendImpsChannelIconWithNameLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        channelId: String,
        index: Int
    ) {
    }

    open fun sendImpsStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }

    open fun sendImpsSectionLog(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String
    ) {
    }

    /**
     * The live hooks put entryPointId fourth, unlike the channel, story and works hooks, which
     * take it first; every id here is a String except internalLiveId.
     */
    open fun sendTapLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int,
    ) {
    }

    open fun sendTapLiveChannelIcon(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        channelId: String,
        index: Int,
    ) {
    }

    open fun sendImpsWorksCard(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        workId: String,
        index: Int
    ) {
    }

    open fun sendImpLiveCard(
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        entryPointId: String,
        internalLiveId: Int,
        index: Int,
    ) {
    }

    /**
     * This is the only hook with no arguments.
     */
    open fun sendInAppTrigger() {
    }
}
