/*
 * Shows published channels with the same replace-all flow as the followed list, but it has no
 * append method. Rows use item_published_channel. Taps on a row's content go to
 * moveToChannelDetail with the PERSONALITY_CARD tap place, and the channel is then set on the
 * binding.
 */
package jp.jaldavel.app.player.ui.mypage.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemPublishedChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class PublishedChannelsAdapter(private val itemListener: ChannelItemClickListener) :
    BaseRvAdapter<Channel, PublishedChannelsAdapter.ChannelViewHolder>() {

    fun addAllData(newData: List<Channel>) {
        hideLoadMore()
        getData().apply {
            clear()
            addAll(newData)
        }
        // The list is replaced wholesale, so every row is invalidated.
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_published_channel
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        // A null entry leaves the holder as it was last bound.
        data[position]?.apply {
            holder.onBindView(this)
        }
    }

    inner class ChannelViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {

        override fun onBindView(data: Channel) {
            (viewBinding as? ItemPublishedChannelBinding)?.apply {
                // The click is set on every bind, so a recycled holder always reports the channel
                // it currently shows.
                itemContent?.setViewClickListener(onClick = {
                    itemListener.moveToChannelDetail(data, FirebaseUtil.TapPlace.PERSONALITY_CARD)
                })
            }
            // 6 is the data-binding variable id of the channel
            viewBinding.setVariable(6, data)
            // Flushes the binding at once so the recycled row does not briefly show the previous
            // channel.
            viewBinding.executePendingBindings()
        }

    }
}
