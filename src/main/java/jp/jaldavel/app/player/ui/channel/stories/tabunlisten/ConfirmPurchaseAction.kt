/*
 * Runs when the coin-use button is confirmed. It records the tapped story in the view model, then
 * asks the fragment to consume coins for that story using the fetched plan review.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Story

internal class ConfirmPurchaseAction(
    private val fragment: TabUnListenSeriesChannelStoryListFragment,
    private val channel: Channel,
    private val story: Story,
    private val review: CoinOrderPlanReview,
) : Function0<Unit> {
    override fun invoke() {
        // This posts the story held by the channel, while coin consumption below uses the
        // separately passed story's id.
        fragment.viewModel.tappedPurchaseStory.postValue(channel.story)
        fragment.coinConsume(
            targetStoryId = story.id,
            coinOrderPlanReview = review,
        )
    }
}
