/*
 * Confirmation screen shown after a report is sent: it reuses the activity-scoped ReportViewModel
 * that the report form filled in, and its only control closes the hosting activity.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentReportStoryCompleteBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportStoryCompleteFragment : BaseFragment<FragmentReportStoryCompleteBinding, ReportViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_report_story_complete

    override fun setBindingLayout() {
        binding.lifecycleOwner = this
    }

    /**
     * sharedViewModel scopes the instance to the activity, so this is the same object the report
     * form used.
     */
    private val reportViewModel: ReportViewModel by sharedViewModel()

    override val viewModel: ReportViewModel get() = reportViewModel

    override fun onViewReady(view: View) {
        binding.btnReturn.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onObserverListener() {
    }

    companion object {
        fun getInstance() = ReportStoryCompleteFragment()
    }
}
