package jp.jaldavel.app.player.usecase.multiplepurchase

import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.CanMultiplePurchaseState
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.model.MultiplePurchaseState
import jp.jaldavel.app.player.model.StoryMultiplePurchaseListViewData
import kotlinx.coroutines.flow.StateFlow

/**
 * まとめて購入のユースケース
 */
interface MultiplePurchaseUseCase {

    /**
     * 選択した話を追加
     *
     * @param episode 追加する話
     */
    fun addSelectedEpisode(episode: MultiplePurchaseEpisodeViewData)

    /**
     * 選択した話を削除
     *
     * @param episode 削除する話
     */
    fun removeSelectedEpisode(episode: MultiplePurchaseEpisodeViewData)

    /**
     * 選択した話を全て解除
     */
    fun removeAllSelectedEpisodes()

    /**
     * 全ての話を選択状態にする
     */
    fun selectAllEpisodes(position: Int? = null)

    /**
     * まとめて購入できるかチェックする
     */
    suspend fun checkCanMultiplePurchase(): CanMultiplePurchaseState

    /**
     * 最後に再生した話を取得する
     */
    suspend fun getLastPlayedItem(storyId: String): Int?

    /**
     * まとめて購入可能な話の一覧を取得する
     */
    suspend fun getEpisodesOfMultiplePurchaseList(storyId: String)

    /**
     * まとめて購入の並び順を変更する
     */
    suspend fun changeOrder()

    /**
     * まとめて購入の一覧を取得
     */
    val multiplePurchaseViewData: StateFlow<StoryMultiplePurchaseListViewData>

    /**
     * まとめて購入を確定する
     *
     * @return 購入の状態
     */
    suspend fun confirmMultiplePurchase(): MultiplePurchaseState

    /**
     * 購入済みストーリーの取得処理
     *
     * @param episodeIds 話のIDリスト
     */
    suspend fun getPurchasedStoriesData(episodeIds: List<String>): List<StoryUsage>
}
