/*
 * Runs when coin purchase is confirmed: it posts the channel's own story to the view model's
 * purchase value, then has the fragment consume coins for the separately passed story's id and
 * plan review.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Story

/**
 * コインで聴く(購入)ボタンを押したときの処理
 *
 * @property item チャンネル詳細番組情報
 * @property story ストーリー
 * @property coinOrderPlanReview　コイン消費予定
 */
internal class CoinConsumptionLambda(
    private val fragment: ChannelDetailForSeriesFragment,
    private val item: Channel,
    private val story: Story,
    private val coinOrderPlanReview: CoinOrderPlanReview
) : Function0<Unit> {
    override fun invoke() {
        // 購入送信
        fragment.viewModel.tappedPurchaseStory.postValue(item.story)
        fragment.coinConsume(story.id, coinOrderPlanReview)
    }
}
