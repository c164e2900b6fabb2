/*
 * Feeds rental ticket transactions to Paging by asking the view model for loadSize items after a
 * string cursor. The cursor returned with each response becomes the next page's key, and paging
 * only moves forward.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory

import androidx.paging.PagingSource
import androidx.paging.PagingState
import jp.jaldavel.app.player.model.RentalTicketTransaction

class ZeroYenPlusHistoryPagingSource(private val viewModel: ZeroYenPlusHistoryViewModel) :
    PagingSource<String, RentalTicketTransaction>() {

    override suspend fun load(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, RentalTicketTransaction> {
        return try {
            // For Refresh loads the key is dropped, so the fetch starts with a null cursor.
            val cursor = if (params is PagingSource.LoadParams.Refresh) null else params.key

            // A null response yields an empty page with a null nextKey, which tells Paging there
            // is nothing more to append.
            val transactionResponse = viewModel.getTransactionsRentalTickets(params.loadSize, cursor)

            PagingSource.LoadResult.Page(
                data = transactionResponse?.transactions ?: emptyList(),
                prevKey = null,
                nextKey = transactionResponse?.cursor
            )
        } catch (e: Exception) {
            // Any exception from the fetch becomes an Error result for Paging to surface, instead
            // of propagating out of load.
            PagingSource.LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, RentalTicketTransaction>): String? {
        // Takes the nextKey of the page nearest the anchor, falling back to its prevKey, which
        // load always sets to null. Whatever this returns, load starts a Refresh from a null
        // cursor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey ?: state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }
}
