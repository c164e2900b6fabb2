/*
 * Shows past search keywords as a plain list, and addAllData replaces them all. Tapping a row
 * passes its keyword to KeywordItemListener.onClickListener unless ClickGuard.isThrottled()
 * returns true. The keyword is also bound to the layout's keyword variable.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    private val itemListener: KeywordItemListener
) : BaseRvAdapter<String, SearchHistoryAdapter.KeywordViewHolder>() {
    /**
     * Clearing first makes the order follow newData exactly; repeats inside newData are kept.
     */
    fun addAllData(newData: MutableList<String>) {
        hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_search_history
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): KeywordViewHolder {
        return KeywordViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: KeywordViewHolder, position: Int) {
        // Null entries are skipped, so that holder keeps its earlier content.
        data[position]?.run { holder.onBindView(this) }
    }

    override fun getItemCount(): Int = data.size

    inner class KeywordViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<String>(viewBinding) {
        override fun onBindView(data: String) {
            (viewBinding as? ItemSearchHistoryBinding).apply {
                // setOnClickListener replaces the previous listener, so a recycled holder reports
                // only the keyword of its latest bind.
                this?.itemContent?.setOnClickListener {
                    // While isThrottled returns true the tap does nothing.
                    if (!ClickGuard.isThrottled()) {
                        onKeywordClick(this@SearchHistoryAdapter, data, it)
                    }
                }
            }
            viewBinding.setVariable(BR.keyword, data)
            viewBinding.executePendingBindings()
        }

        /**
         * Reaches the listener through the adapter passed in and forwards only the keyword string.
         */
        private fun onKeywordClick(adapter: SearchHistoryAdapter, data: String, view: View) {
            adapter.itemListener.onClickListener(data)
        }
    }

    interface KeywordItemListener {
        fun onClickListener(keyword: String)
    }
}
