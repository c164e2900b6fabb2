/*
 * Pages purchase transactions by handing each load to the view model and passing on the string
 * cursor it returns as the next key. Paging only moves forward. Any exception becomes an error
 * result instead of propagating.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory

import androidx.paging.PagingSource
import androidx.paging.PagingState
import jp.jaldavel.app.player.model.PaymentPurchaseTransaction

class OtherHistoryPagingSource(private val viewModel: OtherHistoryViewModel) :
    PagingSource<String, PaymentPurchaseTransaction>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PaymentPurchaseTransaction> {
        return try {
            // A refresh always starts again from the first page.
            val cursor = if (params is LoadParams.Refresh) null else params.key
            val loadSize = params.loadSize
            // A null response gives an empty page with a null next key, which ends paging.
            val response = viewModel.getPaymentTransactionsPurchases(loadSize, cursor)

            LoadResult.Page(
                data = response?.transactions ?: listOf(),
                prevKey = null,
                nextKey = response?.cursor,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Picks a key from the page nearest the anchor, which is always its nextKey because prevKey is
     * always null; load ignores the key on refresh, so this does not change where a refresh
     * starts.
     */
    override fun getRefreshKey(state: PagingState<String, PaymentPurchaseTransaction>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey
        }
    }
}
