package jp.jaldavel.app.core.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The load-more listener of a horizontal list: the next page is asked for as the list is swiped
 * towards its end.
 */
class HorizontalLoadMoreListener(
    layoutManager: RecyclerView.LayoutManager,
    onExecute: (page: Int, totalItemsCount: Int, view: RecyclerView) -> Unit
) : EndlessScrollListener(layoutManager, onExecute = onExecute) {

    override fun isForward(dx: Int, dy: Int): Boolean = dx > 0
}
