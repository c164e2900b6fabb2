/*
 * Shows a screen where the user writes and sends a report about one comment. The comment arrives
 * as a serializable argument set by getInstance. onViewReady stores it in the view model's comment
 * field before initViews shows it in tvContent. Tapping send with non-blank text passes the
 * comment's id and the trimmed text to ReportCommentViewModel.reportComment. The view model
 * answers through isLoading and messageShow, which onObserverListener forwards to the host
 * activity's loading state and to confirmation dialogs. visibleMiniPlayer(false) is called on a
 * ChannelActivity host when the view is set up and visibleMiniPlayer(true) when it is destroyed.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import jp.jaldavel.app.core.utils.applyArguments
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.showKeyboard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentReportCommentBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.setContentComment
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReportCommentFragment :
    BaseFragment<FragmentReportCommentBinding, ReportCommentViewModel>() {
    /**
     * Obtained through Koin's sharedViewModel, so it is the activity-scoped instance, and its
     * isKeyboardVisible value can be set outside this fragment.
     */
    private val channelViewModel: ChannelViewModel by sharedViewModel()
    override val viewModel: ReportCommentViewModel by inject()

    private fun getDataExtras() {
        arguments?.let {
            // The cast assumes the argument is present and is a Comment.
            val comment = it.getSerializable("COMMENT") as Comment
            viewModel.comment.set(comment)
        }
    }

    private fun initViews(view: View) {
        updateScreenWithFullMode(false)
        (activity as? ChannelActivity)?.visibleMiniPlayer(false)
        binding.apply {
            toolbar.title.text = getString(R.string.title_report_header)
            root.attachTapListener(listOf(
                btnSendReport
            ))
            btnSendReport.setOnClickListener {
                // Validate empty report content
                val valid: Boolean = edtContentReport.text?.isNotBlank() ?: false
                // Text made only of whitespace counts as empty, so nothing is sent. The text sent
                // is trimmed, e.g. "  spam " is reported as "spam".
                if (valid) {
                    // hide keyboard
                    this@ReportCommentFragment.hideKeyboardForFragment()
                    edtContentReport.clearFocus()
                    // send the report content
                    sendReportComment(edtContentReport.text.toString().trim())
                }
            }
            toolbar.btnLeft.setOnClickListener {
                activity?.onBackPressed()
            }
            edtContentReport.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // This matches the send check: the button is enabled only when the trimmed
                        // text is non-empty, and it is dimmed to half opacity otherwise.
                        btnSendReport.isEnabled = s.toString().trim().isNotEmpty()
                        btnSendReport.alpha = if (s.toString().trim().isNotEmpty()) 1f else 0.5f
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

            })
            // Handle click avatar to edit
            rlAvatar.setOnClickListener {
                showKeyboardComment()
            }
            edtContentReport.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and event.action) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
                showKeyboardComment()
                // Returning false leaves the event to the EditText's own handling, so cursor
                // placement and selection still work.
                false
            }
            // get transfer data comment
            this@ReportCommentFragment.viewModel.comment.get()?.let { comment ->
                binding.tvContent.setContentComment(comment)
            }
        }

    }

    private fun sendReportComment(contentReport: String) {
        context?.handleFunctionWhenNeedNetwork {
            viewModel.apply {
                // If no comment is set, id -1 is sent.
                reportComment(viewModel.comment.get()?.id ?: -1, contentReport)
            }
        }
    }

    /**
     * Makes the input focusable and focused before opening the keyboard. It runs on an avatar tap
     * and on every touch of the input.
     */
    fun showKeyboardComment() {
        binding.apply {
            edtContentReport.apply {
                isFocusableInTouchMode = true
                isCursorVisible = true
                isClickable = true
                requestFocus()
            }
            context?.apply {
                showKeyboard(edtContentReport)
            }
            // scroll to the bottom so the input area stays visible above the keyboard
            scrollView.postDelayed({
                // The last child's bottom marks the end of the content. With no children it falls
                // back to 0, which scrolls to the top.
                val lastChild: View? = scrollView.getChildAt(scrollView.childCount - 1)
                val bottom: Int = lastChild?.bottom ?: 0
                scrollView.smoothScrollTo(0, bottom)
            }, 200)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_report_comment
    }

    override fun onDestroyView() {
        // Hides the keyboard before the view goes away and calls visibleMiniPlayer(true), undoing
        // the call made in initViews.
        this.hideKeyboardForFragment()
        (activity as? ChannelActivity)?.visibleMiniPlayer(true)
        super.onDestroyView()
    }

    override fun onObserverListener() {
        viewModel.apply {
            isLoading.observe(this@ReportCommentFragment) { isLoading ->
                isLoading?.let {
                    // Only MainActivity and ChannelActivity hosts react. Under any other activity,
                    // the loading value is ignored.
                    when (val currentActivity = activity) {
                        is MainActivity -> currentActivity.viewModel.showOrHideLoading(
                            it
                        )
                        is ChannelActivity -> currentActivity.viewModel.isLoading
                            .set(it)
                    }

                }
            }

            messageShow.observe(this@ReportCommentFragment, { message ->
                message ?: return@observe
                // Only these two ids are handled. Any other id the view model posts, such as one
                // taken from an error response, shows nothing.
                when (message) {
                    // show dialog confirm
                    R.string.message_report_completed -> {
                        context?.run {
                            showDialogConfirm(
                                getString(message),
                                getString(R.string.text_close_up)
                            )
                        }
                        binding.apply {
                            // Clearing the text also disables and dims the send button through the
                            // TextWatcher.
                            edtContentReport.text.clear()
                        }
                    }
                    // show dialog confirm when message error
                    R.string.error_connect_server -> {
                        context?.run {
                            showDialogConfirm(getString(message))
                        }
                    }
                }
            })
        }
        // When the keyboard shows, the cursor moves to the end of the text; for example, a
        // 12-character report gets selection 12. When the keyboard hides, only the cursor is
        // hidden, and focus and text stay.
        channelViewModel.isKeyboardVisible.observe(this) { isVisible ->
            isVisible?.let {
                if (it) {
                    binding.edtContentReport.apply {
                        isFocusableInTouchMode = true
                        isCursorVisible = true
                        setSelection(binding.edtContentReport.text.length)
                        requestFocus()
                    }
                } else {
                    binding.edtContentReport.isCursorVisible = false
                }
            }
        }
    }

    override fun onViewReady(view: View) {
        // getDataExtras must run first, because initViews reads the comment it stores.
        getDataExtras()
        initViews(view)
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    companion object {
        /**
         * The comment is written under the same "COMMENT" key that getDataExtras reads.
         */
        fun getInstance(comment: Comment) = ReportCommentFragment().applyArguments {
            putSerializable("COMMENT", comment)
        }
    }
}
