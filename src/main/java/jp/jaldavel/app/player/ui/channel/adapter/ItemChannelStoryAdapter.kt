/*
 * Pairs a value with its row type and an optional item type.
 */
package jp.jaldavel.app.player.ui.channel.adapter

data class ItemChannelStoryAdapter<T>(
    val value: T,
    val viewType: StoryChannelAdapter.ItemType,
    val itemType: StoryChannelAdapter.ItemType?
)
