/*
 * Shows the subcategories of one fixed main category as a list that is replaced whole each time.
 * Each row binds its subcategory and list index into the layout. A click reports the main
 * category, the subcategory and the row's adapter position to the listener.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSubcategoryBinding
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.SubCategory

class SubCategoriesAdapter(
    private val mainCategory: Category,
    private val itemListener: SubCategoryItemListener
) :
    BaseRvAdapter<SubCategory?, SubCategoriesAdapter.SubCategoryViewHolder>() {

    /**
     * Replaces the whole list and redraws every row. An empty list clears it.
     */
    fun addAllData(newData: List<SubCategory?>) {
        this.hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        this.notifyDataSetChanged()
    }

    /**
     * Counts only the stored entries.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_subcategory
    }

    inner class SubCategoryViewHolder(private val viewBinding: ViewDataBinding) : BaseViewHolderBinding<SubCategory>(viewBinding) {
        override fun onBindView(subCategory: SubCategory) {
            (viewBinding as? ItemSubcategoryBinding)?.itemContent?.setViewClickListener(onClick = {
                itemListener.moveToCategoryChannels(
                    mainCategory,
                    subCategory,
                    this.bindingAdapterPosition
                )
            })
            viewBinding.setVariable(51, subCategory)
            // indexOf returns the first equal entry's index, or -1 if the subcategory is absent.
            // Duplicates all get the first index.
            viewBinding.setVariable(43, this@SubCategoriesAdapter.data.indexOf(subCategory))
            viewBinding.executePendingBindings()
        }
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: SubCategoryViewHolder, position: Int) {
        // Null entries are not bound, so their holder keeps its old content.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    interface SubCategoryItemListener {
        fun moveToCategoryChannels(category: Category, subCategory: SubCategory, index: Int)
    }
}
