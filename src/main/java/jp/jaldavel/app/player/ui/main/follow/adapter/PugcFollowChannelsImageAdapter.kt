/*
 * Feeds a row of channel icons, each an item_channel_dot cell bound to one
 * ChannelWithNewStoryNotice. addAllData hands a copy of the given list to addAll and then redraws
 * all cells. Tapping a cell's icon passes that cell's item to the ChannelItemClickListener given
 * in the constructor.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemChannelDotBinding
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice

class PugcFollowChannelsImageAdapter(val itemListener: ChannelItemClickListener) :
    BaseRvAdapter<ChannelWithNewStoryNotice, PugcFollowChannelsImageAdapter.ChannelViewHolder>() {

    fun addAllData(newData: List<ChannelWithNewStoryNotice>) {
        this.hideLoadMore()
        // toList gives addAll its own copy, so later changes to the caller's list do not reach the
        // adapter's data.
        addAll(newData.toList(), true)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return STATUS.NORMAL.value

    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_channel_dot
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(viewDataBinding as ItemChannelDotBinding)
    }

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        // Null entries in data are skipped and get no new binding.
        data[position]?.run { holder.onBindView(this) }
    }

    inner class ChannelViewHolder(private val viewBinding: ItemChannelDotBinding) :
        BaseViewHolderBinding<ChannelWithNewStoryNotice>(viewBinding) {

        override fun onBindView(data: ChannelWithNewStoryNotice) {

            // 先頭のアイテムのみスペースを表示
            viewBinding.space?.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE

            viewBinding.ivChannelIcon?.setViewClickListener(onClick = {
                this@PugcFollowChannelsImageAdapter.itemListener.moveToChannelDetail(data)
            })

            viewBinding.channelWithNewStoryNotice = data
            viewBinding.executePendingBindings()
        }
    }

    interface ChannelItemClickListener {
        fun moveToChannelDetail(channel: ChannelWithNewStoryNotice)
    }
}
