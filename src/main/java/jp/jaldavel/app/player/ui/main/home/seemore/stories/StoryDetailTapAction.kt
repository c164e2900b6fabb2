/*
 * Story card tap handler as a no-argument function object: invoking it opens the story detail
 * screen from the item's channel and story IDs, then logs the tap with the section data and list
 * index.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.MainActivity

// カードタップ: ID パラメータだけでストーリー詳細を開く
internal class StoryDetailTapAction(
    private val activity: MainActivity?,
    private val logger: StoryListLoggerInterface,
    private val entryPointID: String,
    private val sectionType: String,
    private val sectionValue: String,
    private val sectionIndex: Int,
    private val item: StoryListItem,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // With a null activity, navigation is skipped but the tap is still logged.
        activity?.let { ChannelActivity.openStoryDetail(it, channelViewId = item.channelId, storyViewId = item.storyId) }
        logger.sendTapStoryCardLog(entryPointID, sectionType, sectionValue, sectionIndex, item.storyId, index)
    }
}
