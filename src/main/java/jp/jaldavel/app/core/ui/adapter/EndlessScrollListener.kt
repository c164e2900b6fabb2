package jp.jaldavel.app.core.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page when a downward scroll brings the last visible row within
 * [visibleThreshold] rows of the end. Only one request runs at a time: the listener stays loading
 * until setLoading(false), and asks nothing while load more is disabled.
 */
open class EndlessScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val visibleThreshold: Int = 5,
    private val onExecute: (page: Int, totalItemsCount: Int, view: RecyclerView) -> Unit
) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var loading = false
    private var disabled = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isForward(dx, dy) || loading || disabled) return
        val totalItemCount = layoutManager.itemCount
        if (lastVisibleItemPosition() + visibleThreshold >= totalItemCount) {
            currentPage++
            loading = true
            onExecute(currentPage, totalItemCount, recyclerView)
        }
    }

    /** Downward for this listener; the horizontal one looks at dx instead. */
    protected open fun isForward(dx: Int, dy: Int): Boolean = dy > 0

    private fun lastVisibleItemPosition(): Int = when (val manager = layoutManager) {
        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager ->
            manager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    /** Starts paging over, for a list that was cleared. */
    fun reset() {
        currentPage = 0
        loading = false
    }

    /** True when there are no more pages to ask for. */
    fun disableLoadMore(isDisabled: Boolean) {
        disabled = isDisabled
    }
}
