/*
 * A bottom sheet that lists story counts per broadcast filter type from the shared
 * ChannelViewModel's storyFilters and writes the tapped entry back to selectedFilterType before
 * closing. It is opened through showDialog, which puts the channel view id into the arguments. The
 * list fills only once onObserverListener has subscribed, and the data comes entirely from the
 * view model the sheet shares with its host.
 */
package jp.jaldavel.app.player.ui.channel.stories

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentFilterTypeBinding
import jp.jaldavel.app.player.model.StoryCountByFilterType
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FilterTypeFragment : BaseBottomSheetFragment<FragmentFilterTypeBinding, ChannelViewModel>() ,FilterStoryTypeAdapter.StoryTypeItemListener {

    override val viewModel: ChannelViewModel by sharedViewModel()
    /**
     * The sheet must be created through showDialog, because on first access the cast fails if the
     * "CHANNEL_VIEW_ID" argument is absent.
     */
    val channelViewId: String by lazy {  arguments?.getString("CHANNEL_VIEW_ID") as String }

    private val typeAdapter: FilterStoryTypeAdapter by lazy { FilterStoryTypeAdapter(listener = this) }

    override fun getLayoutId(): Int = R.layout.fragment_filter_type

    override fun isBackgroundTransparent(): Boolean = true

    override fun onViewReady(view: View) {
        binding.rvStoryType.layoutManager = LinearLayoutManager(context)
        binding.rvStoryType.adapter = typeAdapter
        binding.textOrderDescription.text = getString(R.string.narrow_down_by_broadcast_type)
        binding.textCancel.setOnClickListener { dismiss() }
    }
    override fun onObserverListener() {
        viewModel.storyFilters.observeNonNull(this) {
            // When countByFilterTypes is null, the adapter is left as it was.
            it?.countByFilterTypes?.let { list ->
                typeAdapter.addData(list.toList())
            }
        }
    }
    override fun setBindingLayout() {}

    companion object {
        val TAG: String = FilterTypeFragment::class.java.simpleName

        /**
         * The tag is the class's simple name, so the sheet can be found in the fragment manager
         * under that name.
         */
        fun showDialog(supportFragmentManager: FragmentManager,  channelViewId: String) {
            return BaseBottomSheetFragment.withArgs(FilterTypeFragment()) {
                putString("CHANNEL_VIEW_ID", channelViewId)
            }.show(supportFragmentManager, TAG)
        }
    }

    override fun onTap(data: StoryCountByFilterType) {
        // The choice goes into the shared view model before dismiss, so other observers of
        // selectedFilterType receive it after the sheet closes.
        viewModel.selectedFilterType.value = data
        dismiss()
    }
}
