/*
 * Lists followed channels in a RecyclerView. Each row is a FollowSeriesChannelItemView built in
 * code. addAllData replaces the whole list and saves one stay-free-ticket flag, which every row
 * binds on its next redraw. A holder shows its row only when the channel has a story, and a tap on
 * the row passes that channel to the click listener.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import jp.jaldavel.app.player.ui.channel.stories.adapter.BaseViewHolder
import org.koin.core.KoinComponent
import org.koin.core.inject

class FollowSeriesAdapter(
    private val followSeriesItemListener: FollowSeriesChannelItemClickListener
) : BaseRvAdapter<ChannelWithNewStoryNotice, FollowSeriesAdapter.FollowSeriesChannelViewHolder>(), KoinComponent {

    /**
     * Koin injects the application object, which then serves as the context for building rows.
     */
    private val context: PlayerApplication by inject()
    private var isHavingStayFreeTicket: Boolean = false

    override fun getLayoutId(viewType: Int): Int = R.layout.item_series_channel_card

    /**
     * The data binding passed in is ignored; each holder gets a new item view sized to full width
     * and content height.
     */
    override fun createViewHolder(
        viewDataBinding: ViewDataBinding, viewType: Int
    ) = FollowSeriesChannelViewHolder(FollowSeriesChannelItemView(context).apply {
        this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindVH(holder: FollowSeriesChannelViewHolder, position: Int) {
        // A null entry skips binding for that position.
        data[position]
            ?.also {
                holder.onBindView(it)

            }
    }

    private fun clearData() = getData().clear()

    /**
     * A null list does nothing and keeps the current rows; an empty list clears them. The
     * load-more indicator is hidden before the data is replaced.
     */
    fun addAllData(channels: List<ChannelWithNewStoryNotice?>?, isHavingStayFreeTicket: Boolean = false, loadMore: Boolean = true) {
        channels?.also {
            hideLoadMore()
            getData().clear()

            // Set before notifyDataSetChanged so the rebinds it triggers pass the new flag to
            // every row.
            this.isHavingStayFreeTicket = isHavingStayFreeTicket
            getData().addAll(it)
            notifyDataSetChanged()
        }
    }

    inner class FollowSeriesChannelViewHolder(
        private val view: FollowSeriesChannelItemView
    ) : BaseViewHolder<ChannelWithNewStoryNotice>(view) {

        /**
         * Holders are recycled, so the old click listener is removed and the row is hidden first;
         * only an item whose channel has a story makes it visible and clickable again.
         */
        override fun onBindView(item: ChannelWithNewStoryNotice) {
            view.bindingItemView.contentItem.setOnClickListener(null)
            view.visibility = View.GONE
            item
                ?.takeIf {
                    it.channel?.story != null
                }
                ?.also { channel ->
                    view.visibility = View.VISIBLE
                    // The click passes the channel held by the item bound here, and a null channel
                    // makes the tap do nothing.
                    view.bindingItemView.contentItem.setOnClickListener {
                        channel.channel?.also {
                            followSeriesItemListener.moveToChannelDetail(it)
                        }
                    } // regist channel detail navigate listener
                    view.setDataForBinding(channel, isHavingStayFreeTicket)
                }
        }
    }

    interface FollowSeriesChannelItemClickListener {
        fun moveToChannelDetail(channel: Channel)
    }
}
