/*
 * Opens a related work by passing its id to the hosting ChannelActivity as the channel ID to show.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.ui.channel.ChannelActivity

/**
 * 関連作品詳細画面を開く処理だけを担当するクラス
 * 関連作品クリック処理という単一の関心事を表現
 */
internal class OpenRelatedWorkDetailAction(
    private val fragment: ChannelDetailForSeriesFragment,
) : (RelatedWork) -> Unit {
    
    /**
     * Because of the safe cast, nothing happens when the activity is null or of another type.
     */
    override fun invoke(relatedWork: RelatedWork) {
        (fragment.activity as? ChannelActivity)?.openChannelDetail(channelId = relatedWork.id)
    }
}
