/*
 * Shows recommended channels with their stories in item_recommend_story rows and passes taps to a
 * listener the owner supplies. Tapping a row reports its index, the channel and the whole list.
 * Tapping the clip button reports the channel, flips the clipped flag of every matching story
 * locally and redraws only that button.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.adapter

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setTextClickListener
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemRecommendStoryBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.setClipStatus

class StoryRecommendAdapter(private val itemListener: StoryRecommendItemListener) :
    BaseRvAdapter<Channel, StoryRecommendAdapter.StoryRecommendViewHolder>() {
    /**
     * Replaces the whole list with the new one and hides the load-more state first.
     */
    fun addAllData(newData: List<Channel>) {
        hideLoadMore()
        getData().clear()
        getData().addAll(newData)
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int) = R.layout.item_recommend_story

    /**
     * Sets the clipped flag on each story with this viewId whose flag differs. When notify is
     * false the list is not redrawn, so the caller must update the affected view itself.
     */
    fun updateClip(storyId: String, clipped: Boolean, notify: Boolean = true) {
        data.filter { it?.story?.viewId == storyId && it.story?.isClipped != clipped }
            .forEach {
                it?.story?.updateClipped(clipped)
            }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int) =
        StoryRecommendViewHolder(viewDataBinding)

    override fun onBindVH(holder: StoryRecommendViewHolder, position: Int) {
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    inner class StoryRecommendViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {
        override fun onBindView(channel: Channel) {
            (viewBinding as? ItemRecommendStoryBinding)?.itemContent?.setViewClickListener(onClick = {
                itemListener.moveToStoryDetail(data.indexOf(channel), channel, getData() as MutableList<Channel>)
            })
            (viewBinding as? ItemRecommendStoryBinding)?.btnClip?.apply {
                setTextClickListener({
                    val story = channel.story ?: return@setTextClickListener
                    // A story with a blank viewId is never sent to the listener, and the list is
                    // redrawn instead.
                    if (story.viewId.isBlank()) {
                        notifyDataSetChanged()
                        return@setTextClickListener
                    }
                    itemListener.onTapClip(channel)
                    // Uses notify false, so only this button is updated, by the next line, from
                    // the flipped flag.
                    updateClip(story.viewId, !story.isClipped, false)
                    setClipStatus(story.isClipped)
                }, {})
            }
            // 6: data binding variable id for the channel
            viewBinding.setVariable(6, channel)
            viewBinding.executePendingBindings()
        }

    }

    interface StoryRecommendItemListener {
        fun moveToStoryDetail(position: Int, channel: Channel, recommendList: MutableList<Channel>)
        fun onTapClip(channel: Channel)
    }
}
