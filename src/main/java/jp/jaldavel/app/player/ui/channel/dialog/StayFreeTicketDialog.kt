/*
 * Shows a non-full-screen dialog whose Compose content gets a story title, a ticket count and two
 * click callbacks. Callers use showDialog, which builds the fragment from those values and shows
 * it. initViews then passes the same values to StayFreeTicketDialogComposable inside the layout's
 * ComposeView. The values are held only in constructor properties, not in the fragment arguments.
 * The composable's dismiss request closes the fragment.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogFreeTicketListenBinding

class StayFreeTicketDialog(
    private val storyTitle: String,
    private val ticketCount: Int,
    private val onListenButtonClick: () -> Unit,
    private val onListenCancelButtonClick: () -> Unit,
) : BaseBindingDialogFragment<DialogFreeTicketListenBinding>() {

    override val layoutId: Int = R.layout.dialog_free_ticket_listen

    override fun fullScreenMode() = false

    override fun initViews(contentView: View) {
        with(binding) {
            dialogFreeTicketListenComposeView.apply {
                // Ties disposal of the composition to the destruction of the view tree's
                // lifecycle, so the composable is released together with the dialog's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The two click callbacks are passed through unchanged. Only onDismissRequest
                    // is supplied here, and it closes this fragment through dismiss().
                    StayFreeTicketDialogComposable(
                        storyTitle = storyTitle,
                        ticketCount = ticketCount,
                        onListenButtonClick = onListenButtonClick,
                        onListenCancelButtonClick = onListenCancelButtonClick,
                        onDismissRequest = { dismiss() },
                    )
                }
            }
        }
    }

    companion object {
        private val TAG = javaClass.simpleName

        fun showDialog(
            storyTitle: String,
            ticketCount: Int,
            supportFragmentManager: FragmentManager,
            onListenButtonClick: () -> Unit,
            onListenCancelButtonClick: () -> Unit,
        ) {
            // Every call creates a new instance, so two calls show two dialogs under the same tag.
            StayFreeTicketDialog(
                storyTitle = storyTitle,
                ticketCount = ticketCount,
                onListenButtonClick = onListenButtonClick,
                onListenCancelButtonClick = onListenCancelButtonClick,
            ).show(supportFragmentManager, TAG)
        }
    }
}
