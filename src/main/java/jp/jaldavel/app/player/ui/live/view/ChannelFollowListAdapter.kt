/*
 * Adapts a list of Channel items into rows, each a ChannelFollowView built in code rather than
 * from the binding passed to createViewHolder. onBindVH hands the non-null item at a position to
 * its holder. The holder attaches follow and icon tap handlers that forward to the ItemListener,
 * then binds the channel into the view.
 */
package jp.jaldavel.app.player.ui.live.view

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.stories.adapter.BaseViewHolder

class ChannelFollowListAdapter(private val context: Context, private val itemListener: ItemListener) :
    BaseRvAdapter<Channel, ChannelFollowListAdapter.ChannelFollowListViewHolder>() {
    override fun getLayoutId(position: Int): Int = R.layout.item_channel_follow

    /**
     * The supplied viewDataBinding and viewType are not used. Every holder wraps a new
     * ChannelFollowView that wraps its content in both directions.
     */
    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): ChannelFollowListViewHolder {
        return ChannelFollowListViewHolder(ChannelFollowView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun onBindVH(holder: ChannelFollowListViewHolder, position: Int) {
        // A null entry is skipped, so a recycled holder keeps whatever it showed before.
        data[position]?.let { holder.onBindView(it) }
    }

    inner class ChannelFollowListViewHolder(private val view: ChannelFollowView) : BaseViewHolder<Channel>(view) {
        override fun onBindView(item: Channel) {
            item?.let {
                view.run {
                    // The position is looked up with indexOf when the tap happens, not when the
                    // row is bound. It is the first equal match in data, and -1 if the channel is
                    // no longer there.
                    setOnFollowListener { channel, isFollow ->
                        itemListener.onTapFollow(data.indexOf(it), channel, isFollow)
                    }
                    setImgIconClickListener { _ -> itemListener.onTapIcon(it) }
                    setDataForBinding(item)
                }
            }
        }
    }

    interface ItemListener {
        fun onTapFollow(position: Int, channel: Channel, isFollow: Boolean)
        fun onTapIcon(channel: Channel)
    }
}
