/*
 * Plays one channel item from the series detail fragment. It sets the item as the view model's
 * continuous play list, starts playback through the fragment's adapter, raises the play count when
 * idle, then sends the tap log and adds the footer margin.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

/**
 * 自動再生処理を担当するクラス
 */
internal class ChannelDetailForSeriesAutoPlayer(
    private val fragment: ChannelDetailForSeriesFragment,
    private val item: Channel,
    private val itemType: StoryChannelAdapter.ItemType,
    private val isIdle: Boolean,
) {
    
    /**
     * Every step goes through the fragment's view model, adapter or helpers, so the fragment must
     * hold them when this suspends.
     */
    suspend fun execute() {
        fragment.viewModel.setContinuousPlayList(item)
        fragment.channelStoriesChannelAdapter.playFromSource(itemType, item, ChannelDetailForSeriesFragment.source)
        
        if (isIdle) {
            fragment.viewModel.addPlayCount()
        }
        
        fragment.sendLogTapPlay(item, itemType)
        fragment.addMarginFooter()
    }
}
