/*
 * Draws one row of a paged coin transaction list, a history cell followed by a one-dp divider, and
 * sends taps on the cell to a channel screen. Reading a row from the paging items also lets paging
 * load more pages, and a row that has not loaded yet draws nothing. How a tap is handled depends
 * on the product category: paid stories open at once, while premium items first fetch channel data
 * in the given coroutine scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import jp.jaldavel.app.player.model.CoinTransaction
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import jp.jaldavel.app.player.utils.ProductHistoryCategoryType
import jp.jaldavel.app.player.utils.convertToTargetMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The activity may be null, and then every tap is ignored.
 */
internal class CoinTransactionListContent(
    private val items: LazyPagingItems<CoinTransaction>,
    private val activity: FragmentActivity?,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CoinHistoryViewModel,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A row whose item is still null draws neither a cell nor a divider.
        items[index]?.let { item ->
            showCoinHistoryCell(
                item = item,
                onItemClick = { clickItem ->
                    activity?.let { act ->
                        val product = clickItem.product ?: return@showCoinHistoryCell
                        // A transaction with no product or no content is dropped before the
                        // category is checked.
                        val content = clickItem.content ?: return@showCoinHistoryCell

                        // Any category other than the three listed here does nothing.
                        when (product.category.type) {
                            ProductHistoryCategoryType.PAYSTORY.value -> {
                                // A blank product id skips navigation, because that id is passed
                                // as the story's content id.
                                if (product.id.isNotBlank()) {
                                    ChannelActivity.openStoryDetail(
                                        act,
                                        null,
                                        null,
                                        contentId = product.id,
                                        channelId = content.publisher.id
                                    )
                                }
                            }

                            ProductHistoryCategoryType.PREMIUM.value,
                            ProductHistoryCategoryType.PREMIUM_BACKNUMBER.value -> {
                                // The screen opens only after the channel lookup finishes, and not
                                // at all if the lookup returns null.
                                coroutineScope.launch {
                                    val channelData = viewModel.getChannelData(content.publisher.id)
                                    channelData?.let {
                                        // The product's publish date is turned into a month value,
                                        // which is passed to openFilteredStory.
                                        val targetMonth =
                                            product.publishDate.convertToTargetMonth()
                                        ChannelActivity.openFilteredStory(
                                            act,
                                            it,
                                            content.publisher.id,
                                            targetMonth,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
            Divider(
                thickness = 1.dp,
                color = JaldavelColor.Divider.extraLightGray,
            )
        }
    }
}
