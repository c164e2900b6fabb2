/*
 * Feeds a RecyclerView of followed channels, one item_follow_all row per Channel. addAllData
 * unwraps each ChannelWithNewStoryNotice to its Channel and replaces the list, updateUnFollow
 * removes one channel, and both redraw every row. Taps on a row's content area go to the fragment
 * given in the constructor through moveToChannelDetail.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemFollowAllBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import jp.jaldavel.app.player.ui.main.follow.all.PugcFollowAllFragment

class PugcFollowAllAdapter(private val itemListener: PugcFollowAllFragment) :
    BaseRvAdapter<Channel, PugcFollowAllAdapter.ChannelViewHolder>() {

    fun addAllData(newData: List<ChannelWithNewStoryNotice>?) {

        newData?.let {
            this.hideLoadMore()
            // Clearing first makes this a replace, not an append, so loading [A, B] twice still
            // shows two rows.
            this.getData().clear()
            this.getData().addAll(it.map { data ->
                data.channel
            })
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return STATUS.NORMAL.value
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_follow_all
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): ChannelViewHolder {
        return ChannelViewHolder(viewDataBinding as ItemFollowAllBinding)
    }

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        data[position]?.run {
            holder.onBindView(this)
        }
    }

    /**
     * フォロー解除時にListからデータを削除
     * チャンネルのviewIdが引数と一致する最初の要素を削除
     */
    fun updateUnFollow(channelId: String){
        // Each item's viewId is turned into a string to compare with channelId, and a null item
        // maps to "null". With viewIds 5 and 7 and channelId "7", the index is 1.
        val removeIndex = data.map { it?.viewId.toString() }.indexOf(channelId)
        // An index of -1 means the channel is not listed, so nothing is removed or redrawn.
        if(removeIndex < 0) return
        getData().removeAt(removeIndex)
        this.notifyDataSetChanged()
    }

    inner class ChannelViewHolder(private val viewBinding: ItemFollowAllBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {

        override fun onBindView(data: Channel) {

            // The listener is set again on every bind so that a recycled row reports the channel
            // it now shows.
            viewBinding.clContent?.setOnClickListener { _ ->
                this@PugcFollowAllAdapter.itemListener.moveToChannelDetail(data)
            }

            viewBinding.channel = data
            viewBinding.executePendingBindings()
        }
    }

    interface ChannelItemClickListener {
        fun moveToChannelDetail(channel: Channel)
    }
}
