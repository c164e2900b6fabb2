/*
 * Shows a bottom sheet of delete, block and report actions for one comment. showDialog stores the
 * listener in a field and puts the comment and an own-comment flag into the arguments before
 * showing. onViewReady reads those arguments back, hides the rows that do not apply, and wires
 * each remaining row to a click method. Each click method passes the comment to the listener and
 * then dismisses.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentMenuActionDialogBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment

class CommentActionDialog :
    BaseBottomSheetFragment<FragmentMenuActionDialogBinding, CommentActionDialogViewModel>() {

    /**
     * Set only in showDialog and not kept in the arguments, so a sheet rebuilt by the system has a
     * null listener and its clicks only dismiss.
     */
    private var actionCommentListener: ActionCommentListener? = null

    override val viewModel: CommentActionDialogViewModel = CommentActionDialogViewModel()

    companion object {
        private const val TAG = "MenuCommentDialog"

        fun showDialog(
                supportFragmentManager: FragmentManager,
                isMyComment: Boolean,
                comment: Comment,
                actionComment: ActionCommentListener
        ) {
            CommentActionDialog()
                    .apply {
                        this.actionCommentListener = actionComment
                    }
                    .withArgs {
                        putSerializable("COMMENT", comment)
                        putBoolean("IS_MY_COMMENT", isMyComment)
                    }
                    .show(supportFragmentManager, TAG)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_menu_action_dialog
    }

    override fun onObserverListener() {}

    override fun setBindingLayout() {}

    override fun isBackgroundTransparent(): Boolean {
        return true
    }

    override fun onViewReady(view: View) {
        // The sheet has to be opened through showDialog, because without a COMMENT argument this
        // cast throws.
        val comment = arguments?.getSerializable("COMMENT") as Comment
        // A missing flag counts as false, which shows block and report and hides delete.
        val isMyComment = arguments?.getBoolean("IS_MY_COMMENT", false) ?: false

        // Your own comment can only be deleted, and someone else's can only be blocked or
        // reported.
        if (isMyComment) {
            binding.tvBlock.setGone()
            binding.tvReport.setGone()
        } else {
            binding.tvDelete.setGone()
        }

        binding.tvDelete.setOnClickListener { deleteClick(comment) }

        binding.tvBlock.setOnClickListener { blockClick(comment) }

        binding.tvReport.setOnClickListener { reportClick(comment) }
    }

    /**
     * The listener is notified before the dismiss, so it receives the comment while the sheet is
     * still attached.
     */
    fun deleteClick(comment: Comment) {
        actionCommentListener?.onDelete(comment)
        this@CommentActionDialog.dismiss()
    }

    fun blockClick(comment: Comment) {
        actionCommentListener?.onBlock(comment)
        this@CommentActionDialog.dismiss()
    }

    fun reportClick(comment: Comment) {
        actionCommentListener?.onReport(comment)
        this@CommentActionDialog.dismiss()
    }

    interface ActionCommentListener {
        fun onDelete(comment: Comment)

        fun onBlock(comment: Comment)

        fun onReport(comment: Comment)
    }
}
