/*
 * Shows a user's subscribed channels in a RecyclerView list built on BaseRvAdapter. addAllData
 * swaps in a new list and redraws every row, and onBindVH hands each non-null item to
 * ChannelViewHolder. The holder wires taps to the ChannelItemClickListener and fills the
 * item_subscribed_channel binding. isCurrentUser decides whether tapping the OGP image shares the
 * channel or opens an image dialog.
 */
package jp.jaldavel.app.player.ui.mypage.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSubscribedChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class SubscribedChannelsAdapter(
    val itemListener: ChannelItemClickListener,
    private val userViewId: String?,
    private val isCurrentUser: Boolean
) : BaseRvAdapter<Channel, SubscribedChannelsAdapter.ChannelViewHolder>() {

    /**
     * This replaces the data rather than appending to it: the load-more row is hidden, the old
     * items are dropped, and a full notifyDataSetChanged redraws every row, which also refreshes
     * the dividers since they depend on the first item.
     */
    fun addAllData(newData: List<Channel>) {
        this.hideLoadMore()
        this.getData().clear()
        this.getData().addAll(newData)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_subscribed_channel

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(viewDataBinding)

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        // A null entry is skipped, so that holder keeps whatever it showed before.
        data[position]?.let {
            holder.onBindView(it)
        }
    }


    inner class ChannelViewHolder(private val viewBinding: ViewDataBinding) : BaseViewHolderBinding<Channel>(viewBinding) {
        override fun onBindView(data: Channel) {
            when (val binding = viewBinding) {
                is ItemSubscribedChannelBinding -> {
                    binding.containerChannel.setOnClickListener { itemListener.moveToChannelDetail(data, FirebaseUtil.TapPlace.PERSONALITY_CARD) }
                    // The channel id fills %d and userViewId fills %s, so a null userViewId is
                    // written as the text null.
                    val ogpUrl = String.format("https://ogp-image.example/ogp-image/channel/premium-listener/%d?user=%s", data.id, userViewId)
                    if (isCurrentUser) {
                        binding.imgOgpPremiumMembership.setOnClickListener { itemListener.sharePremiumChannel(data, ogpUrl) }
                        binding.btnShare.setOnClickListener { itemListener.sharePremiumChannel(data, ogpUrl) }
                    } else {
                        binding.imgOgpPremiumMembership.setOnClickListener { itemListener.showImageDialog(data, ogpUrl) }
                        binding.btnShare.isVisible = false
                    }
                    // Only the row whose channel equals the list's first element hides its
                    // divider, and INVISIBLE keeps the divider's space in the layout.
                    binding.divider.visibility = if (this@SubscribedChannelsAdapter.data.firstOrNull() == data) View.INVISIBLE else View.VISIBLE

                    // Binding variable ids: 40 is the OGP image URL, 6 is the channel
                    binding.setVariable(40, ogpUrl)
                    binding.setVariable(6, data)
                    binding.executePendingBindings()
                }
                else ->
                    return
            }
        }
    }
}
