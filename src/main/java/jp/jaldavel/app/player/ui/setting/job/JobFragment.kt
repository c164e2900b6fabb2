/*
 * Lets the user pick a job and save it. Jobs come from the fragment's own view model, and the
 * current job is marked from the account in the shared SettingViewModel. isShowDialog tracks an
 * unsaved pick: it enables the save button and sends back presses through a discard dialog. Saving
 * calls updateJob, and the result either updates the shared account or shows an error.
 */
package jp.jaldavel.app.player.ui.setting.job

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setTextViewEnabledState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.UpdateJobRequest
import jp.jaldavel.app.player.databinding.FragmentJobBinding
import jp.jaldavel.app.player.ui.setting.SettingViewModel
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobFragment : BaseFragment<FragmentJobBinding, JobViewModel>(), JobAdapter.JobItemListener {
    override val viewModel: JobViewModel by viewModel()
    private val settingViewModel: SettingViewModel by sharedViewModel()
    /**
     * The fragment is the row listener, so row taps arrive in onClick.
     */
    private val adapter = JobAdapter(this)

    override fun getLayoutId() = R.layout.fragment_job

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onViewReady(view: View) {
        initView()
    }

    /**
     * True while the picked job differs from viewModel.myJob and hasn't been saved. It gates both
     * saving and the discard prompt.
     */
    private var isShowDialog = false

    private fun initView() {
        binding.toolbar.tvTitle.text = getString(R.string.job)
        binding.toolbar.btnLeft.setOnClickListener(JobClickListener(this, 0))
        // Save starts disabled, and onClick enables it only when a different job is picked.
        binding.toolbar.tvRight.setTextViewEnabledState(false)
        binding.toolbar.tvRight.setOnClickListener(JobClickListener(this, 1))
        binding.rvJob.adapter = adapter
    }

    /**
     * Only the positive button clears isShowDialog and leaves. The dialog is not cancelable, so
     * choosing cancel keeps the edit.
     */
    private fun showDialogConfirmDiscardChange() {
        activity?.let {
            DialogUtils.showDialog(it,
                message = getString(R.string.the_change_has_not_been_saved_do_you_want_to_cancel_your_changes),
                positiveText = getString(R.string.destroy),
                negativeText = getString(R.string.cancel),
                onPositive = {
                    isShowDialog = false
                    activity?.onBackPressed()
                },
                cancelable = false)
        }
    }

    override fun onObserverListener() {
        // If the account has no job, nothing is marked.
        settingViewModel.accountLiveData.observeNonNull(this) {
            it?.job?.let { job -> adapter.selectJob(job.name) }
        }
        viewModel.jobLiveData.observeNonNull(this) {
            adapter.addAllData(it)
        }
        // A non-null request counts as a successful save, and null counts as a failure.
        viewModel.updateUserJobLiveData.observe(this, object : Observer<UpdateJobRequest?> {
            override fun onChanged(data: UpdateJobRequest?) {
                hideLoading()
                if (data != null) {
                    isShowDialog = false
                    binding.toolbar.tvRight.setTextViewEnabledState(false)
                    Toast.makeText(activity,
                        getString(R.string.saved),
                        Toast.LENGTH_SHORT)
                        .show()
                    // findLast takes the last match for the saved id. If the id is missing, the
                    // account copy gets a null job.
                    val selectedJob = viewModel.jobLiveData.value?.findLast { it.id == data.jobId }
                    // Posting the copy re-runs the account observer above, which marks the saved
                    // job in the adapter by name.
                    settingViewModel.accountLiveData.postValue(settingViewModel.accountLiveData.value?.copy(
                        job = selectedJob
                    ))
                } else {
                    context?.let { it.showDialogConfirm(getString(R.string.error_connect_server)) }
                }
            }

        })
        viewModel.getJobs()
    }

    fun hideLoading() {
        // The loading flag lives on the shared SettingViewModel, not on this fragment.
        settingViewModel.isLoadingData.set(false)
    }

    fun showLoading() {
        settingViewModel.isLoadingData.set(true)
    }

    /**
     * Returns true only when there is no unsaved change. Otherwise it shows the discard dialog and
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        return if (isShowDialog) {
            showDialogConfirmDiscardChange()
            false
        } else {
            true
        }
    }

    /**
     * If the list isn't loaded or has no job with this id, only the id is stored, and the check
     * mark and save button stay as they were. For example, with current job "A", tapping "B" sets
     * isShowDialog and enables save, and tapping "A" again clears both.
     */
    override fun onClick(jobId: Int) {
        val selectedJob =
            viewModel.jobLiveData.value?.findLast { it.id == jobId } ?: return viewModel.selectedJob.set(jobId)
        if (viewModel.myJob == selectedJob.name) {
            isShowDialog = false
            binding.toolbar.tvRight.setTextViewEnabledState(false)
        } else {
            isShowDialog = true
            binding.toolbar.tvRight.setTextViewEnabledState(true)
        }
        adapter.selectJob(selectedJob.name)
        viewModel.selectedJob.set(selectedJob.id)
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: JobFragment, v: View): Unit = with(fragment) {
            // Throttled taps are ignored. With an unsaved change, the discard dialog is shown
            // instead of going back.
            if (ClickGuard.isThrottled()) return
            if (isShowDialog) {
                showDialogConfirmDiscardChange()
            } else {
                activity?.onBackPressed()
            }
        }

        @JvmStatic
        fun onRightClick(fragment: JobFragment, v: View): Unit = with(fragment) {
            // Saves only when there is an unsaved change. Loading stays on until the
            // updateUserJobLiveData observer calls hideLoading.
            if (ClickGuard.isThrottled()) return
            val jobId = viewModel.selectedJob.get()
            if (isShowDialog) {
                showLoading()
                viewModel.updateJob(jobId)
            }
        }
    }
}
