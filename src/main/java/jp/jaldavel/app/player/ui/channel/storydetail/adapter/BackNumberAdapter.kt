/*
 * Binds Story items to item_backnumber rows. The base adapter holds the list, and this class
 * chooses the layout and view holder. Each holder passes its story to the row binding and runs the
 * binding at once.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Story

class BackNumberAdapter : BaseRvAdapter<Story, BackNumberAdapter.BackNumberViewHolder>() {
    override fun getLayoutId(position: Int) = R.layout.item_backnumber

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int) =
        BackNumberViewHolder(viewDataBinding)

    override fun onBindVH(holder: BackNumberViewHolder, position: Int) {
        // A null entry is skipped, so that row is not rebound.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    inner class BackNumberViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Story>(viewBinding) {
        override fun onBindView(data: Story) {
            // 48: data binding variable id for the story
            viewBinding.setVariable(48, data)
            viewBinding.executePendingBindings()
        }
    }

}
