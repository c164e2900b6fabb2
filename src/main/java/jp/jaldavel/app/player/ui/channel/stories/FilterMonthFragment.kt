/*
 * Bottom sheet that lists months from the ChannelViewModel it shares with its host activity, and
 * stores the tapped month in selectedMonth before it closes. onViewReady attaches the adapter to
 * the RecyclerView. Each emission of storyFilters then refills the adapter with that data. With
 * MAX_ITEM_SIZE or more months, the sheet's parent is sized to the screen height minus a fixed
 * dimension; otherwise the list wraps its content. showDialog opens the sheet and puts the channel
 * view id into its arguments.
 */
package jp.jaldavel.app.player.ui.channel.stories

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentFilterMonthBinding
import jp.jaldavel.app.player.model.StoryCountByMonth
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import jp.jaldavel.app.player.utils.observeNonNull
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterMonthFragment : BaseBottomSheetFragment<FragmentFilterMonthBinding, ChannelViewModel>(),
    FilterMonthAdapter.MonthItemListener {

    override val viewModel by sharedViewModel<ChannelViewModel>()

    /**
     * Expects the CHANNEL_VIEW_ID argument that showDialog puts; the cast to String fails when it
     * is missing.
     */
    val channelViewId by lazy { arguments?.getString("CHANNEL_VIEW_ID") as String }

    private val monthAdapter by lazy { FilterMonthAdapter(this) }

    override fun getLayoutId() = R.layout.fragment_filter_month

    override fun setBindingLayout() {}

    override fun isBackgroundTransparent() = true

    override fun onObserverListener() {
        viewModel.storyFilters.observeNonNull(this) {
            val size = it?.countByMonths?.size ?: 0
            // For example, 8 months give a fixed sheet height, while 7 months fall through to a
            // wrapping list.
            if (size >= MAX_ITEM_SIZE) {
                context?.resources?.let {
                    val sectionHeight = it.getDimension(R.dimen._148dp).roundToInt()
                    setBottomSheetHeight(binding.root, offset = sectionHeight)
                }
            } else {
                binding.rvStoryType.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // toList copies the months into a new List before the adapter replaces its data with
            // them.
            it?.countByMonths?.let { monthAdapter.addData(it.toList()) }
        }
    }

    /**
     * Resizes the parent of the binding root, not the root itself, and does nothing when that
     * parent is not a View.
     */
    private fun setBottomSheetHeight(view: View, offset: Int) {
        (view.parent as? View)?.apply {
            val displayMetrics = Point()
            // API 30 and above read the size from the context's display; older versions use the
            // WindowManager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.getCurrentSizeRange(displayMetrics, displayMetrics)
            } else {
                val windowManager: WindowManager =
                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getSize(displayMetrics)
            }
            // For example, a display height of 2000 px minus a 148dp offset of 444 px at 3x
            // density leaves 1556 px.
            this.layoutParams.height = displayMetrics.y - offset
        }
    }

    override fun onTap(data: StoryCountByMonth) {
        // The month is stored in the shared view model, so observers of selectedMonth receive it
        // after this sheet closes.
        viewModel.selectedMonth.value = data
        this.dismiss()
    }

    override fun onViewReady(view: View) {
        binding.apply {
            rvStoryType.layoutManager = LinearLayoutManager(context)
            rvStoryType.adapter = monthAdapter
            textOrderDescription.text = getString(R.string.narrow_down_by_month)
            textCancel.setOnClickListener { this@FilterMonthFragment.dismiss() }
        }
    }

    companion object {
        val TAG = FilterMonthFragment::class.java.simpleName
        private const val MAX_ITEM_SIZE = 8
        /**
         * Attaches the channel view id as an argument and shows the sheet under TAG.
         */
        fun showDialog(
            supportFragmentManager: FragmentManager,
            channelViewId: String
        ) =
            withArgs(FilterMonthFragment()) {
                putString("CHANNEL_VIEW_ID", channelViewId)
            }.show(supportFragmentManager, TAG)
    }
}
