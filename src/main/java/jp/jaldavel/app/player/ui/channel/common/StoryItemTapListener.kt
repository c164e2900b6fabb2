package jp.jaldavel.app.player.ui.channel.common

import android.view.View
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter

/**
 * Every callback receives the ItemType, so one implementer can serve several list sections and
 * tell them apart. Kotlin requires all five to be implemented.
 */
interface StoryItemTapListener {

    /**
     * 一覧タップイベント処理
     * @param itemType リストタイプ種別
     * @param channel ストーリー
     */
    fun onItemTapStoryDetail(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel,
        channelList: List<Channel>
    )

    /**
     * 一覧タップイベント処理
     * @param itemType リストタイプ種別
     * @param channel ストーリー
     */
    fun onItemTapChannelDetail(itemType: StoryChannelAdapter.ItemType?, data: Channel)


    /**
     * クリップイベント
     * @param itemType リストタイプ種別
     * @param channel ストーリー
     */
    fun onItemTapClip(itemType: StoryChannelAdapter.ItemType?, data: Channel)

    /**
     * アンクリップイベント
     * @param itemType リストタイプ種別
     * @param channel ストーリー
     */
    fun onItemTapUnClip(itemType: StoryChannelAdapter.ItemType?, data: Channel)

    /**
     * Only this callback also receives a resume flag and the tapped View.
     */
    fun onItemTapPlay(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel,
        isSelectedBtnPlay: Boolean,
        view: View
    )
}
