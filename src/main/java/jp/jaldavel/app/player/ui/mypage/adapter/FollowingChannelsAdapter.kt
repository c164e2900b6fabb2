/*
 * Lists followed channels in a RecyclerView built on BaseRvAdapter. The host replaces the whole
 * list with addAllData or appends a page with addMoreData, and both call hideLoadMore first. Every
 * row uses one layout and the NORMAL view type. Each bound row sends taps on its content view to
 * the listener with the FOLLOW_CARD tap place.
 */
package jp.jaldavel.app.player.ui.mypage.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemFollowingChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class FollowingChannelsAdapter(private val itemListener: ChannelItemClickListener) :
    BaseRvAdapter<Channel, FollowingChannelsAdapter.ChannelViewHolder>() {

    fun addAllData(newData: List<Channel>) {
        hideLoadMore()
        getData().apply {
            clear()
            addAll(newData)
        }
        // Every position may have changed after a full replace, so the whole set is invalidated.
        notifyDataSetChanged()
    }

    fun addMoreData(moreData: MutableList<Channel>) {
        hideLoadMore()
        // positionStart is read after hideLoadMore. For example, if itemCount is 10 here and 5
        // channels arrive, positions 10 to 14 are reported as inserted.
        val positionStart = itemCount
        getData().addAll(moreData)
        notifyItemRangeInserted(positionStart, moreData.size)
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports NORMAL, so only one holder type is ever created.
        return STATUS.NORMAL.value
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_following_channel
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        // A null entry skips binding, and the holder keeps whatever it showed before.
        data[position]?.apply {
            holder.onBindView(this)
        }
    }

    inner class ChannelViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {

        override fun onBindView(data: Channel) {
                (viewBinding as? ItemFollowingChannelBinding)?.apply {
                    // itemContent is nullable, so no click is set when it is missing. The lambda
                    // captures this bind's channel, so a recycled holder reports the channel it
                    // currently shows.
                    itemContent?.setViewClickListener(onClick = {
                        itemListener.moveToChannelDetail(data,
                            FirebaseUtil.TapPlace.FOLLOW_CARD
                        )
                    })
                }
            // 6 is the data-binding variable id of the channel
            viewBinding.setVariable(6, data)
            // Applies the new variable at once, so the row shows the new channel before it is
            // drawn.
            viewBinding.executePendingBindings()
        }

    }
}
