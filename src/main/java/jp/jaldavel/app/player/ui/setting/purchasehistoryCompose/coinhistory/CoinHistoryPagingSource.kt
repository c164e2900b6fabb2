/*
 * Feeds coin transaction history to the Paging library page by page, keyed by a string cursor. The
 * cursor returned with each page becomes the next key, and prevKey is always null, so paging runs
 * forward only.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory

import androidx.paging.PagingSource
import androidx.paging.PagingState
import jp.jaldavel.app.player.model.CoinTransaction

class CoinHistoryPagingSource(
    private val viewModel: CoinHistoryViewModel
) : PagingSource<String, CoinTransaction>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CoinTransaction> {
        return try {
            // A refresh drops any key and starts from the first page.
            val page = if (params is LoadParams.Refresh) null else params.key
            val response = viewModel.getCoinTransactions(
                limit = params.loadSize,
                page = page
            )

            // A null response gives an empty page with no next key, which ends paging.
            LoadResult.Page(
                data = response?.transactions ?: emptyList(),
                nextKey = response?.cursor,
                prevKey = null
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<String, CoinTransaction>): String? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.nextKey ?: state.closestPageToPosition(position)?.prevKey
        }
    }
}
