/*
 * Lists story types with their counts and lets the user pick one through the listener. Rows with a
 * count of zero or less get no click handler and gray text. As in the month adapter, addData
 * replaces the whole list and onBindVH skips null entries.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemFilterStoryTypeBinding
import jp.jaldavel.app.player.model.StoryCountByFilterType

class FilterStoryTypeAdapter(val listener: StoryTypeItemListener) :
    BaseRvAdapter<StoryCountByFilterType, FilterStoryTypeAdapter.StoryTypeViewHolder>() {

    inner class StoryTypeViewHolder(
        private val viewBinding: ViewDataBinding
    ) : BaseViewHolderBinding<StoryCountByFilterType>(viewBinding) {
        override fun onBindView(data: StoryCountByFilterType) = with(viewBinding as ItemFilterStoryTypeBinding) {
            // Clearing the listener for an empty type stops a recycled row from still firing the
            // tap of the type it showed before.
            if (data.count > 0) {
                content.setOnClickListener {
                    listener.onTap(data)
                }
            } else {
                content.setOnClickListener(null)
            }
            // Selected with count > 0 gives orange, unselected with count > 0 gives primary, and
            // count <= 0 gives gray. For example, isSelected true with count 0 is gray.
            if (data.isSelected && data.count > 0) {
                tvStoryTypeName.setTextColor(context.getColor(R.color.jaldavelOrange))
            } else if (data.count > 0) {
                tvStoryTypeName.setTextColor(context.getColor(R.color.textPrimary))
            } else if (data.count <= 0) {
                tvStoryTypeName.setTextColor(context.getColor(R.color.lightGray))
            }
            // The name and the formatted story_count text are joined with no separator added here.
            tvStoryTypeName.text = data.name +
                String.format(context.getString(R.string.story_count), FormatUtils.formatNumber(data.count))
            // Data binding variable id for the story type item
            viewBinding.setVariable(15, data)
            // Applies the variable just set straight away, instead of at the next frame, so the
            // row shows the new item at once.
            viewBinding.executePendingBindings()
        }
    }

    interface StoryTypeItemListener {
        fun onTap(data: StoryCountByFilterType)
    }

    /**
     * Replaces everything and redraws every row, with no per-item change notifications.
     */
    fun addData(filterTypeList: List<StoryCountByFilterType?>) {
        getData().clear()
        getData().addAll(filterTypeList)
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_filter_story_type
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int): StoryTypeViewHolder {
        return StoryTypeViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: StoryTypeViewHolder, position: Int) {
        val storyType = data[position]
        storyType?.let {
            holder.onBindView(storyType)
        }
    }
}
