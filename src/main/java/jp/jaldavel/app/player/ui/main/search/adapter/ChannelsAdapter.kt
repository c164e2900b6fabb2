/*
 * Shows channel search results under a visible cap: getItemCount reports at most showLimit rows,
 * starting at 3, and showMoreChannel raises the cap by up to 10 per call. addAllData appends only
 * channels not already held, and initLimit puts the cap back to 3. setSearchKeyword sets the text
 * highlighted in the name, speaker and description on the next bind. Row actions go to
 * ChannelItemListener, and updateFollowStatus changes one channel's follow state by viewId and
 * redraws that row.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setTextClickListener
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSearchChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.highlight

class ChannelsAdapter(private val itemListener: ChannelItemListener) : BaseRvAdapter<Channel, ChannelsAdapter.ChannelViewHolder>() {

    /**
     * Only initLimit and showMoreChannel change this cap.
     */
    private var showLimit = 3

    /**
     * removeAll(data) drops channels equal to ones already held, so repeats are not appended; it
     * also removes them from the caller's list.
     */
    fun addAllData(newData: MutableList<Channel>) {
        hideLoadMore()
        newData.removeAll(data)
        // Old size, which is the position where the first new channel lands.
        val lastIndex = data.lastIndex + 1
        getData().addAll(newData)
        notifyItemInserted(lastIndex)
        notifyDataSetChanged()
    }

    fun initLimit() {
        showLimit = 3
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_search_channel
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): ChannelViewHolder {
        return ChannelViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: ChannelViewHolder, position: Int) {
        data[position]?.run { holder.onBindView(this) }
    }

    // Number of hidden channels revealed by the next "show more", at most 10
    fun inVisibleChannelCount(): Int {
        // Example: with 20 channels and a cap of 3 this returns 10; with 8 channels it returns 5;
        // with fewer channels than the cap the result is negative.
        return if ((data.size - showLimit) <= 10) {
            data.size - showLimit
        } else {
            10
        }
    }

    override fun getItemCount(): Int {
        return if (data.size <= showLimit) {
            data.size
        } else {
            showLimit
        }
    }

    fun showMoreChannel() {
        // Example: with 20 channels the cap goes 3, then 13, then 20, since 13 + 7 reaches the
        // size.
        if (showLimit + inVisibleChannelCount() >= data.size) {
            showLimit = data.size
        } else {
            showLimit += inVisibleChannelCount()
        }
        notifyDataSetChanged()
    }

    private var searchKeyword: String? = null

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
    }

    inner class ChannelViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {
        override fun onBindView(data: Channel) {
            (viewBinding as? ItemSearchChannelBinding).apply {
                this?.itemContent?.setViewClickListener(onClick = {
                    itemListener.moveToChannelDetail(data)
                })
            }

            (viewBinding as? ItemSearchChannelBinding).apply {
                this?.txtChannelName?.apply {
                    // A null keyword is passed as an empty string.
                    highlight(data.name, searchKeyword ?: "")
                }
                this?.txtSpeakerName?.apply {
                    highlight(data.personality?.name ?: "", searchKeyword ?: "")
                }
                this?.txtChannelIntroduce?.run {
                    highlight(data.description, searchKeyword ?: "")
                }
                // A single click reports the row's layoutPosition, the doubleClick callback flips
                // the follow state locally through updateFollowStatus, and countClick reports the
                // channel through onSpamClick.
                this?.btnFollow?.setTextClickListener(
                    clickListener = { itemListener.onClickBtnFollow(data, layoutPosition) },
                    doubleClick = { updateFollowStatus(!data.isFollowing, data.viewId) },
                    countClick = { itemListener.onSpamClick(data) }
                )
            }
            viewBinding.setVariable(BR.channel, data)
            viewBinding.executePendingBindings()
        }
    }

    fun updateFollowStatus(isFollowing: Boolean, channelId: String) {
        // Looks the channel up by viewId as a string and takes the first match; a null entry
        // becomes "null". An id that is not found changes nothing.
        val index = data.map { it?.viewId.toString() }.indexOf(channelId)
        if (index < 0) return
        data[index]?.updateStatusFollow(isFollowing)
        notifyItemChanged(index, null)
    }

    interface ChannelItemListener {
        fun moveToChannelDetail(channel: Channel)
        fun onClickBtnFollow(channel: Channel, position: Int)
        fun onSpamClick(channel: Channel)

    }
}
