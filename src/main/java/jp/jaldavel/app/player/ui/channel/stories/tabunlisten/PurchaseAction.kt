/*
 * Purchase callback that publishes the channel's own story as the tapped purchase through
 * postValue, which reaches observers asynchronously, then has the fragment consume coins for the
 * separately passed story's id with the given plan review.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Story

class PurchaseAction(
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val item: Channel,
    private val story: Story,
    private val coinOrderPlanReview: CoinOrderPlanReview
) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        fragment.viewModel.tappedPurchaseStory.postValue(item.story)
        fragment.coinConsume(story.id, coinOrderPlanReview)
    }
}
