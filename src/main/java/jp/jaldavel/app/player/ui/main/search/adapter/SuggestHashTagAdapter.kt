/*
 * Shows suggested hashtags, replacing the whole list on each update. Each row binds its HashTag
 * into the layout. A click, when not throttled, reports the item's list index and its word with a
 * leading '#' to the listener.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSuggestHashTagBinding
import jp.jaldavel.app.player.model.HashTag

class SuggestHashTagAdapter(private val itemListener: KeywordItemListener) :
    BaseRvAdapter<HashTag?, SuggestHashTagAdapter.KeywordViewHolder>() {

    /**
     * A null list clears the adapter, and so does an empty one. Either way every row is redrawn.
     */
    fun addAllData(list: List<HashTag?>?) {
        this.hideLoadMore()
        getData().clear()
        list?.let { getData().addAll(it) }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_suggest_hash_tag
    }

    inner class KeywordViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<HashTag>(viewBinding) {
        override fun onBindView(data: HashTag) {
            (viewBinding as? ItemSuggestHashTagBinding)?.itemContent?.setOnClickListener {
                // The listener is called only when ClickGuard.isThrottled() returns false.
                if (!ClickGuard.isThrottled()) {
                    // The index comes from indexOf at click time, so it is -1 if the item is gone
                    // and the first match if there are duplicates. Word "jazz" is sent as "#jazz".
                    itemListener.clickHashTag(
                        this@SuggestHashTagAdapter.data.indexOf(data),
                        "#${data.word}"
                    )
                }
            }
            viewBinding.setVariable(18, data)
            viewBinding.executePendingBindings()
        }
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): KeywordViewHolder {
        return KeywordViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: KeywordViewHolder, position: Int) {
        // Null entries are skipped, and the holder keeps its previous binding.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    interface KeywordItemListener {
        fun clickHashTag(index: Int, value: String)
    }
}
