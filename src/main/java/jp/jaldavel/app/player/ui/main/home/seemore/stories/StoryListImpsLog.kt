package jp.jaldavel.app.player.ui.main.home.seemore.stories

import jp.jaldavel.app.player.model.HomeSectionType

// Sends the impression log of a story card in the latest stories of closed channels section.
internal suspend fun storyListImpsLog(
    logger: StoryListLoggerInterface,
    entryPointID: String,
    sectionValue: String,
    sectionIndex: Int,
    item: StoryListItem,
    index: Int
) {
    // The section type is always LatestStoriesOfClosedChannels, whatever sectionValue is passed;
    // this suspends until the logger returns.
    logger.sendImpsStoryCardLog(
        entryPointID,
        HomeSectionType.LatestStoriesOfClosedChannels.value,
        sectionValue,
        sectionIndex,
        item.storyId,
        index
    )
}
