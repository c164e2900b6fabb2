/*
 * Shows a bottom sheet with a report row and a cancel row. showDialog stores the listener.
 * onViewReady wires the report row to notify the listener and dismiss, and wires cancel to dismiss
 * only. The view model comes from Koin and is bound to the layout in setBindingLayout.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryOptionDialogBinding
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import org.koin.core.inject

class StoryOptionDialog :
    BaseBottomSheetFragment<FragmentStoryOptionDialogBinding, StoryOptionDialogViewModel>() {

    /**
     * Assigned only in showDialog. If the sheet is shown another way or recreated by the system,
     * reportClick only dismisses because this is uninitialized.
     */
    private lateinit var listener: ActionListener

    /**
     * Resolved lazily from Koin, so a definition for StoryOptionDialogViewModel must be
     * registered.
     */
    override val viewModel: StoryOptionDialogViewModel by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_story_option_dialog
    }

    override fun onObserverListener() {}

    /**
     * Gives the layout access to the view model for its binding expressions.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun isBackgroundTransparent(): Boolean {
        return true
    }

    override fun onViewReady(view: View) {
        binding.layoutReport.setOnClickListener { reportClick() }

        binding.tvCancel.setOnClickListener { cancelClick() }
    }

    fun reportClick() {
        if (::listener.isInitialized) listener.onActionReport()
        dismissDialog()
    }

    /**
     * Closes the sheet without notifying the listener.
     */
    fun cancelClick() {
        dismissDialog()
    }

    interface ActionListener {
        fun onActionReport()
    }

    companion object {
        private const val TAG = "storyOptionDialog"

        /**
         * The listener is set through apply before show, so it is already in place when the user
         * can tap.
         */
        fun showDialog(supportFragmentManager: FragmentManager, listener: ActionListener) {
            StoryOptionDialog()
                .apply { this.listener = listener }
                .show(supportFragmentManager, TAG)
        }
    }
}
