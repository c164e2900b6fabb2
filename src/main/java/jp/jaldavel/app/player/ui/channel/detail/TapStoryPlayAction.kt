/*
 * Finds the story in storySeries with the tapped purchase story's id, wraps it into the channel
 * through the view model, registers that as the continuous play list, plays it through the story
 * adapter with the fragment's shared source, then adds a play count.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

/**
 * tappedPurchaseStory に一致するストーリーを探し、channel にラップして再生する。
 */
internal class TapStoryPlayAction(
    private val fragment: ChannelDetailForSeriesFragment,
    private val channel: Channel,
) {
    suspend fun run() {
        // When storySeries is null or no element matches, story is null and is still passed to
        // wrapStoryInChannel.
        val story = fragment.viewModel.storySeries?.find {
            it.id == fragment.viewModel.tappedPurchaseStory.value?.id
        }
        val channelWithStory = fragment.viewModel.wrapStoryInChannel(story, channel)
        fragment.viewModel.setContinuousPlayList(channelWithStory)
        fragment.channelStoriesChannelAdapter
            .playFromSource(
                StoryChannelAdapter.ItemType.TYPE_PGC_STORY,
                channelWithStory,
                ChannelDetailForSeriesFragment.source
            )
        fragment.viewModel.addPlayCount()
    }
}
