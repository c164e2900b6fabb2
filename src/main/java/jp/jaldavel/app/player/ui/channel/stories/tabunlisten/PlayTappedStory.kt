/*
 * Handles a story tap in order: spends a stay ticket, reloads the story and channel, sets the
 * continuous play list from the item, starts playback, counts the play and logs the tap position.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

internal suspend inline fun TabUnListenSeriesChannelStoryListFragment.playTappedStory(
    channelViewId: String,
    storyViewId: String,
    storyId: String,
    item: Channel,
    itemType: StoryChannelAdapter.ItemType
) {
    viewModel.postSpendStayTicket(channelViewId, storyViewId)
    viewModel.loadStoryAndChannelOverWrite(channelViewId, storyId)
    viewModel.setContinuousPlayList(item)

    // Adapter items are replaced when the list is fetched again, so the tapped story is found
    // again by story id, and playback is skipped if nothing matches or the list is null.
    viewModel.dataListChannels.value?.channels?.firstOrNull {
        it.story?.id == item.story?.id
    }?.let { tappedItemAfterReloaded ->
        // 一覧再取得後、ここに来るけど保持していたAdapterのlistとリスト内要素のオブジェクトが変わっている。→更新されないのでアップデートする。
        channelStoriesChannelAdapter.playFromSource(
            itemType,
            tappedItemAfterReloaded,
            TabUnListenSeriesChannelStoryListFragment.source
        )
    }
    baseViewModel.addPlayCount()
    viewModel.dataListChannels.value?.channels?.apply {
        // positionIndex is -1 when the tapped item is not in the current list, and nothing is
        // logged when the list is null.
        val positionIndex = indexOf(item)
        sendLogTapPlay(item, positionIndex)
    }
}
