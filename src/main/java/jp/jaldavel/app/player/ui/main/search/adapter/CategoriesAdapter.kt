/*
 * Shows a list of categories in which each row builds its own nested two-column grid of sub
 * categories. addAllData replaces the whole list and redraws it. Binding a row creates a fresh
 * SubCategoriesAdapter from that row's Category and the shared subCategoryItemListener, then
 * passes it only the sub categories with a positive count. The Category is also handed to the
 * layout through the category binding variable.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemCategoryBinding
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.SubCategory

class CategoriesAdapter(
    private val subCategoryItemListener: SubCategoriesAdapter.SubCategoryItemListener,
) :
    BaseRvAdapter<Category, CategoriesAdapter.CategoryViewHolder>() {
    /**
     * Replaces rather than appends: clearing first means calling this twice with the same list
     * leaves one copy. The load-more state is hidden before the swap.
     */
    fun addAllData(newData: List<Category>) {
        hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_category
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(viewDataBinding)
    }

    inner class CategoryViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Category>(viewBinding) {
        override fun onBindView(data: Category) {
            (viewBinding as? ItemCategoryBinding)?.run {
                // A new nested adapter and layout manager are made on every bind, so a recycled
                // row never keeps the previous category's sub categories.
                val adapterItemListener = SubCategoriesAdapter(data, subCategoryItemListener)
                val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                rvSubcategory.layoutManager = layoutManager
                rvSubcategory.adapter = adapterItemListener
                // When subCategories is null or empty, the nested adapter is left as constructed.
                // Example: counts 0, 3 and 1 give a grid of two items.
                data.subCategories?.let {
                    if (it.isNotEmpty()) {
                        // Only sub categories that have content are shown
                        var listSubCategory = mutableListOf<SubCategory>()
                        it.forEach { item ->
                            if (item.count > 0) {
                                listSubCategory.add(item)
                            }
                        }
                        adapterItemListener.addAllData(listSubCategory)
                    }
                }
            }
            viewBinding.setVariable(BR.category, data)
            viewBinding.executePendingBindings()
        }
    }

    override fun onBindVH(holder: CategoryViewHolder, position: Int) {
        // Null entries in data are skipped, so that holder keeps whatever it showed before.
        data[position]?.run { holder.onBindView(this) }
    }

    override fun getItemCount(): Int = data.size

}
