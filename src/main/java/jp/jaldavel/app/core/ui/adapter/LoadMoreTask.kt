/*
 * Runnable posted by BaseRvAdapter's scroll listeners that adds the load-more footer when the
 * RecyclerView's queue runs it.
 */
package jp.jaldavel.app.core.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.utils.isNetworkConnected

class LoadMoreTask(
        private val recyclerView: RecyclerView,
        private val adapter: BaseRvAdapter<*, *>,
        private val taskType: Int
) : Runnable {
    override fun run() {
        // Type 0 comes from the horizontal listener and 1 from the vertical one; both branches
        // show the footer only when isNetworkConnected is true.
        when (taskType) {
            0 -> {
                if (recyclerView.context.isNetworkConnected()) {
                    adapter.showLoadMore()
                }
            }
            else -> {
                if (recyclerView.context.isNetworkConnected()) {
                    adapter.showLoadMore()
                }
            }
        }
    }
}
