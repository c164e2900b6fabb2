/*
 * Given a coin order review, either opens the coin purchase screen when the story cannot be bought
 * or spends coins on the story at the product price.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.ui.channel.ChannelActivity

internal suspend inline fun TabUnListenSeriesChannelStoryListFragment.consumeCoinOrShowPurchase(
    review: CoinOrderPlanReview,
    storyId: Int
) {
    // Before the purchase screen opens, the flag and product name are posted, and the cast
    // requires the host activity to be a ChannelActivity.
    if (!review.assessment.purchasable) {
        viewModel.isResumeFromPurchasedShortageCoin
            .postValue(Pair(true, review.paystoryProduct.name))
        (activity as ChannelActivity).openCoinPurchase(
            true, review.paystoryProduct.name,
            review.paystoryProduct.price,
            review.walletBalance.totalCoin,
            review.assessment.shortageCoin
        )
    } else {
        consumeCoinForStory(storyId, review.paystoryProduct.price)
    }
}
