/*
 * Confirm callback for the coin consumption dialog: it posts the channel's story as the tapped
 * purchase story, then has the fragment spend coins for the story's id under the given order
 * review.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Story

class CoinConsumeAction(
    private val fragment: TabAllSeriesChannelStoryListFragment,
    private val item: Channel,
    private val story: Story,
    private val coinOrderReview: CoinOrderPlanReview
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.tappedPurchaseStory.postValue(item.story)
        fragment.coinConsume(story.id, coinOrderReview)
    }
}
