/*
 * Base view holder over a data-binding layout: subclasses fill views in onBindView, context comes
 * lazily from the bound root, and setOnItemClick routes root clicks to a function with item and
 * position.
 */
package jp.jaldavel.app.core.ui.adapter

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolderBinding<E>(private val bindingView: ViewDataBinding) : RecyclerView.ViewHolder(bindingView.root) {
    val context: Context by lazy { bindingView.root.context }

    abstract fun onBindView(item: E)

    fun setOnItemClick(onItemClick: (item: E, position: Int) -> Unit, item: E, position: Int) {
        bindingView.root.setOnClickListener(ItemClickHandler(onItemClick, item, position) as View.OnClickListener)
    }


}
