/*
 * Shows a Compose dialog, not full screen, that presents a story title with listen and cancel
 * actions. Unlike the other dialogs here, every input, including the title, is a constructor
 * property rather than an argument. showDialog builds the fragment with these inputs and shows it
 * under TAG, and initViews passes them and a dismiss action to StayDialogComposable.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogStayListenBinding

class StayDialog(
    private val storyTitle: String,
    private val onListenButtonClick: () -> Unit,
    private val onListenCancelButtonClick: () -> Unit,
) : BaseBindingDialogFragment<DialogStayListenBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_stay_listen

    override fun initViews(contentView: View) {
        val stayListenComposeView = binding.dialogStayListenComposeView
        stayListenComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        stayListenComposeView.setContent {
            // Dismissal reaches the composable as its own callback, separate from the listen and
            // cancel callbacks.
            StayDialogComposable(
                title = storyTitle,
                onListenButtonClickWrapper = onListenButtonClick,
                onListenCancelButtonClickWrapper = onListenCancelButtonClick,
                onDismiss = { dismiss() })
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    companion object {
        /**
         * Tag for the fragment manager, taken from the companion object's class.
         */
        private val TAG = javaClass.simpleName
        fun showDialog(
            storyTitle: String,
            supportFragmentManager: FragmentManager,
            onListenButtonClick: () -> Unit,
            onListenCancelButtonClick: () -> Unit,
        ) {
            val dialog =
                StayDialog(
                    storyTitle,
                    onListenButtonClick = onListenButtonClick,
                    onListenCancelButtonClick = onListenCancelButtonClick
                )
            dialog.show(supportFragmentManager, TAG)
        }
    }
}
