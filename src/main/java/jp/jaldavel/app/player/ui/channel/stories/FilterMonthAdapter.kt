/*
 * Shows month entries with their story counts in a RecyclerView, highlights the selected month and
 * passes taps to the listener. addData swaps the whole backing list and redraws every row.
 * onBindVH skips null entries and hands each other entry to the view holder. On every bind the
 * view holder sets the texts, colours and click listener.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemFilterMonthBinding
import jp.jaldavel.app.player.model.StoryCountByMonth

class FilterMonthAdapter(val listener: MonthItemListener) :
    BaseRvAdapter<StoryCountByMonth, FilterMonthAdapter.StoryMonthViewHolder>() {

    inner class StoryMonthViewHolder(
        private val viewBinding: ViewDataBinding
    ) : BaseViewHolderBinding<StoryCountByMonth>(viewBinding) {
        override fun onBindView(data: StoryCountByMonth) {
            // The cast relies on every holder coming from item_filter_month, which getLayoutId
            // returns for all positions.
            with(viewBinding as ItemFilterMonthBinding) {
                tvMonth.text = data.name
                val countText =
                    String.format(context.getString(R.string.story_count), FormatUtils.formatNumber(data.count))
                tvCount.text = countText
                // The listener is set again on each bind, so a recycled row reports the month it
                // shows now.
                content.setOnClickListener {
                    listener.onTap(data)
                }
                // Both branches set both colours, so a recycled row does not keep the orange of an
                // earlier selected month.
                if (data.isSelected) {
                    tvMonth.setTextColor(context.getColor(R.color.jaldavelOrange))
                    tvCount.setTextColor(context.getColor(R.color.jaldavelOrange))
                } else {
                    tvMonth.setTextColor(context.getColor(R.color.textPrimary))
                    tvCount.setTextColor(context.getColor(R.color.textPrimary))
                }
                // Data binding variable id for the month item
                viewBinding.setVariable(14, data)
            }
        }
    }

    interface MonthItemListener {
        fun onTap(data: StoryCountByMonth)
    }

    /**
     * Null entries still take a position in the list, but onBindVH does not bind them.
     */
    fun addData(filterTypeList: List<StoryCountByMonth?>) {
        getData().clear()
        getData().addAll(filterTypeList)
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_filter_month
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, position: Int): StoryMonthViewHolder {
        return StoryMonthViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: StoryMonthViewHolder, position: Int) {
        val storyType = data[position]
        storyType?.let {
            holder.onBindView(storyType)
        }
    }
}
