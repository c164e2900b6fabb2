/*
 * Binds a fragment, channel, story and reviewed coin order into a no-argument callback that
 * triggers the fragment's coin consumption.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.Story

/**
 * Callback that consumes coins for the story.
 * @see jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
 */
internal class CoinConsumeAction(
    private val fragment: StoryDetailFragment,
    private val channel: Channel,
    private val story: Story,
    private val coinOrderReview: CoinOrderPlanReview
) : () -> Unit {
    override fun invoke() {
        // Only the story's id is forwarded, not the story itself.
        fragment.coinConsume(channel, story.id, coinOrderReview)
    }

}
