/*
 * Keeps process-wide lists of channels for each screen that can start playback, so the service can
 * continue with the next story from the same list. Screens store a list with setChannels, and
 * playback reads it back with getChannels keyed by PlayStartSource. Some sources share storage:
 * HOME and HOME_STORY_LIST use one list, and the channel and series story sources share the all
 * and un-listened lists. CHANNEL_DETAIL instead draws on dataList, which is filled item by item
 * and filtered by item type. All state lives in the companion object and persists until clearAll.
 */
package jp.jaldavel.app.player.service

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.channel.adapter.ItemChannelStoryAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

class ContinuousPlayData {
    companion object{
        private var initChannels: MutableList<Channel> = ArrayList()
        private val homeChannels: MutableList<Channel> = ArrayList()
        private var followAllChannels: MutableList<Channel> = ArrayList()
        private var followUnListenChannels: MutableList<Channel> = ArrayList()
        private var clipAllChannels: MutableList<Channel> = ArrayList()
        private var clipUnListenChannels: MutableList<Channel> = ArrayList()
        private var libraryLikeChannels: MutableList<Channel> = ArrayList()
        private var libraryHistoryChannels: MutableList<Channel> = ArrayList()
        private var dataList = mutableListOf<ItemChannelStoryAdapter<out Channel?>>()
        private var channelSeriesDetail: MutableList<Channel> = ArrayList()
        private var storiesAllChannels: MutableList<Channel> = ArrayList()
        private var storiesUnListenChannels: MutableList<Channel> = ArrayList()
        private var categoryChannels: MutableList<Channel> = ArrayList()

        /**
         * Returns a new list, in dataList order, of the non-null values whose itemType equals
         * type. With three items of type A (one holding a null value) and two of type B, asking
         * for A yields two channels. A null type always gives an empty list, because itemType must
         * be non-null.
         */
        private fun getItemTypeChannels(type: StoryChannelAdapter.ItemType?): List<Channel> {
            return dataList.filter {
                it.value != null && it.itemType != null && it.itemType == type
            }.mapNotNull { it.value }.toList()
        }

        /**
         * Apart from CHANNEL_DETAIL, this returns the stored mutable list itself typed as List, so
         * a caller holding it sees later setChannels, addCategoryChannels or clearAll changes. The
         * CHANNEL_DETAIL result is a snapshot instead.
         */
        fun getChannels(source: PlayStartSource, topicId: Int?, type: StoryChannelAdapter.ItemType?):List<Channel>{
            return when(source) {
                PlayStartSource.INIT -> initChannels
                PlayStartSource.HOME_STORY_LIST -> homeChannels
                PlayStartSource.HOME -> homeChannels
                PlayStartSource.FOLLOW_ALL -> followAllChannels
                PlayStartSource.FOLLOW_UN_LISTEN -> followUnListenChannels
                PlayStartSource.CLIP_ALL -> clipAllChannels
                PlayStartSource.CLIP_UN_LISTEN -> clipUnListenChannels
                PlayStartSource.LIBRARY_LIKE -> libraryLikeChannels
                PlayStartSource.LIBRARY_HISTORY -> libraryHistoryChannels
                PlayStartSource.CHANNEL_DETAIL -> getItemTypeChannels(type)
                PlayStartSource.CHANNEL_SERIES_DETAIL -> channelSeriesDetail
                PlayStartSource.CHANNEL_STORY_ALL -> storiesAllChannels
                PlayStartSource.CHANNEL_STORY_UN_LISTEN -> storiesUnListenChannels
                PlayStartSource.CHANNEL_SERIES_STORY_ALL -> storiesAllChannels
                PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN -> storiesUnListenChannels
                PlayStartSource.CATEGORY_CHANNEL -> categoryChannels
            }
        }

        /**
         * Each branch clears the target and copies channels into it, keeping the same list
         * instance and any duplicates. CHANNEL_DETAIL is the only source listed in getChannels
         * that is not named here, so it falls to the empty else branch. Passing back the list that
         * getChannels returned for the same source leaves it empty, because clear runs before
         * addAll reads from that instance.
         */
        fun setChannels(source: PlayStartSource, channels: List<Channel>) {
            when (source) {
                PlayStartSource.INIT -> initChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.HOME -> homeChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.HOME_STORY_LIST -> homeChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.FOLLOW_ALL -> followAllChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.FOLLOW_UN_LISTEN -> followUnListenChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CLIP_ALL -> clipAllChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CLIP_UN_LISTEN -> clipUnListenChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.LIBRARY_LIKE -> libraryLikeChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.LIBRARY_HISTORY -> libraryHistoryChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CHANNEL_SERIES_DETAIL -> channelSeriesDetail.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CHANNEL_STORY_ALL -> storiesAllChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CHANNEL_STORY_UN_LISTEN -> storiesUnListenChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CHANNEL_SERIES_STORY_ALL -> storiesAllChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN -> storiesUnListenChannels.apply {
                    clear()
                    addAll(channels)
                }
                PlayStartSource.CATEGORY_CHANNEL -> categoryChannels.apply {
                    clear()
                    addAll(channels)
                }
                else -> {
                }
            }
        }

        /**
         * dataList only grows here, so clearStoriesChannels must run before loading a new channel
         * detail to avoid mixing items from the previous one.
         */
        fun addStoriesList(list: List<ItemChannelStoryAdapter<out Channel?>>) {
            dataList.addAll(list)
        }

        fun addStoriesItem(item: ItemChannelStoryAdapter<out Channel?>) {
            dataList.add(item)
        }

        fun clearStoriesChannels() {
            dataList.clear()
        }

        /**
         * This appends without clearing, so successive pages accumulate; setChannels for
         * CATEGORY_CHANNEL or clearAll resets the list.
         */
        fun addCategoryChannels(channels: List<Channel>) {
            categoryChannels.addAll(channels)
        }

        /**
         * This empties every list including dataList, and each list keeps its instance.
         */
        fun clearAll() {
            initChannels.clear()
            homeChannels.clear()
            followAllChannels.clear()
            followUnListenChannels.clear()
            clipAllChannels.clear()
            clipUnListenChannels.clear()
            libraryLikeChannels.clear()
            libraryHistoryChannels.clear()
            dataList.clear()
            channelSeriesDetail.clear()
            storiesAllChannels.clear()
            storiesUnListenChannels.clear()
            categoryChannels.clear()
        }
    }
}
