/*
 * Report form where the user picks a reason and types a description before sending a report.
 * Reasons come from the view model and become one radio button each. The send button is enabled
 * only when a reason is chosen and the text is non-blank and at most 200 characters. That rule is
 * checked both when the text changes and when the reason changes. Sending hands the text to
 * sendReport, whose callback moves ReportActivity to the completion screen. Error codes from the
 * view model become dialogs.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.setViewInteractive
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentReportStoryBinding
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportStoryFragment : BaseFragment<FragmentReportStoryBinding, ReportViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_report_story

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private val reportViewModel: ReportViewModel by sharedViewModel()

    override val viewModel: ReportViewModel get() = reportViewModel

    /**
     * With typed text, the dialog's positive button finishes the activity; an empty field falls
     * through to the base behaviour.
     */
    override fun onBackPressed(): Boolean {
        this.hideKeyboardForFragment()

        // Ask before discarding an already typed report text
        return if (binding.edtParts.text.isNotEmpty()) {
            DialogUtils.showDialog(
                requireContext(),
                message = getString(R.string.alert_cancel_report),
                positiveText = getString(R.string.alert_cancel_report_positive),
                negativeText = getString(R.string.text_cancel),
                onPositive = { activity?.finish() }
            )
            false
        } else super.onBackPressed()
    }

    override fun onViewReady(view: View) {
        viewModel.getReportReasonList()

        // Update the counter, the field style and the send button for the current text
        binding.edtParts.addTextChangedListener { editable ->
            if (!editable.isNullOrBlank() && editable.length <= MAX_REPORT_TEXT_LENGTH) {
                binding.tvPartsTextCount.text =
                    getString(R.string.limit_character_report_parts, editable.length)
                binding.btnSendReport.setViewInteractive(viewModel.reportReasonId.value != null)
                context?.let {
                    binding.tvPartsTextCount.setTextColor(ContextCompat.getColor(it, R.color.gray))
                    binding.edtParts.background =
                        AppCompatResources.getDrawable(it, R.drawable.bg_rounded_edittext)
                }
            } else {
                // This branch handles blank text as well as over-length text, so clearing the
                // field also shows the alert style and disables sending.
                binding.tvPartsTextCount.text =
                    getString(R.string.limit_character_report_parts, editable?.length)
                binding.btnSendReport.setViewInteractive(false)
                context?.let {
                    binding.tvPartsTextCount.setTextColor(ContextCompat.getColor(it, R.color.alert))
                    binding.edtParts.background =
                        AppCompatResources.getDrawable(it, R.drawable.bg_rounded_error_edittext)
                }
            }
        }

        binding.btnSendReport.run {
            // The button starts disabled because neither a reason nor any text exists when the
            // view is first shown.
            setViewInteractive(false)
            setOnClickListener {
                // An empty field never reaches sendReport, even if the button is somehow
                // clickable.
                if (binding.edtParts.text.isNullOrEmpty()) return@setOnClickListener
                // The callback casts the host to ReportActivity, so this fragment must live in
                // that activity or the cast throws.
                viewModel.sendReport(binding.edtParts.text.toString()) {
                    (activity as ReportActivity).moveToCompleteFragment()
                }
            }
        }
    }

    override fun onObserverListener() {

        // The group is rebuilt from scratch on each emission, so a re-delivered list does not
        // duplicate buttons.
        viewModel.reasonList.observe(this) { list ->
            binding.rgReason.removeAllViews()
            list.forEachIndexed { _, reportStoryReason ->
                val radioButton = RadioButton(context).apply {
                    text = reportStoryReason.text
                    textSize = 13f
                    buttonDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_small_radio_button)
                    minHeight = resources.getDimensionPixelSize(R.dimen._40dp)
                    val padding = resources.getDimensionPixelSize(R.dimen._8dp)
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener {
                        // postValue updates the value asynchronously on the main thread; the
                        // reportReasonId observer below then re-checks whether sending is allowed.
                        viewModel.reportReasonId.postValue(reportStoryReason.id)
                    }
                }
                binding.rgReason.addView(radioButton)
            }
        }

        // This repeats the text watcher's rule with the current text, because the watcher only
        // runs when the text changes.
        viewModel.reportReasonId.observe(this) {
            val inputString = binding.edtParts.text
            val isUnableToSend =
                inputString == null || inputString.isBlank() || inputString.length > MAX_REPORT_TEXT_LENGTH
            binding.btnSendReport.setViewInteractive(!isUnableToSend)
        }

        // A 403 code closes the activity once its dialog is confirmed. A 409 code only informs the
        // user. Any other code uses ErrorResponse's message, or the server-connection message when
        // that is null.
        viewModel.errorCode.observeNonNull(this) { errorCode ->
            when (errorCode) {
                ERROR_CODE_NOT_ALLOWED -> {
                    context?.showDialogConfirm(
                        getString(R.string.error_report_not_allowed),
                        getString(R.string.text_close)
                    ) {
                        activity?.finish()
                    }
                }
                ERROR_CODE_CONFLICT -> {
                    context?.showDialogConfirm(getString(R.string.error_report_conflict))
                }
                else -> context?.showDialogConfirm(
                    getString(
                        ErrorResponse(errorCode).getMessage()
                            ?: R.string.error_connect_server
                    )
                )
            }
            // Resetting to null keeps LiveData from re-delivering the same code to a new observer,
            // such as after the view is recreated.
            viewModel.errorCode.value = null
        }
    }

    companion object {
        /**
         * This limit is shared by the text watcher and the reason observer when deciding whether
         * sending is allowed.
         */
        private const val MAX_REPORT_TEXT_LENGTH = 200
        private const val ERROR_CODE_NOT_ALLOWED = 403
        private const val ERROR_CODE_CONFLICT = 409

        fun getInstance() = ReportStoryFragment()
    }

}
