/*
 * Shows a channel's follow prompt as a Compose dialog that is not full screen. showDialog creates
 * the fragment with the follow and cancel callbacks as constructor properties and puts the channel
 * into its arguments under "channel". initViews then reads that entry back and passes it, both
 * callbacks and a dismiss action to PromoteFollowComposable.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogPromoteFollowBinding
import jp.jaldavel.app.player.model.Channel

class PromoteFollowDialog(
    private val onFollowButtonClick: () -> Unit = {},
    private val onCancelButtonClick: () -> Unit = {},
) : BaseBindingDialogFragment<DialogPromoteFollowBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_promote_follow

    override fun initViews(contentView: View) {
        val promoteFollowComposeView = binding.promoteFollowComposeView
        // Keeps the composition until the view tree's lifecycle owner is destroyed, not just until
        // the view is detached from its window.
        promoteFollowComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        // The cast below needs this entry to hold a Channel, which showDialog supplies through the
        // withArgs block.
        val channel = arguments?.getSerializable("channel")

        promoteFollowComposeView.setContent {
            PromoteFollowComposable(
                channel = channel as Channel,
                onFollowButtonClick = onFollowButtonClick,
                onCancelButtonClick = onCancelButtonClick,
                onDismissRequest = { dismiss() })
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    companion object {
        /**
         * Tag for the fragment manager; javaClass here is evaluated on the companion object.
         */
        private val TAG = javaClass.simpleName
        fun showDialog(
            channel: Channel,
            supportFragmentManager: FragmentManager,
            onFollowButtonClick: () -> Unit,
            onCancelButtonClick: () -> Unit
        ) {
            val dialog =
                BaseBindingDialogFragment.withArgs(
                    PromoteFollowDialog(
                        onFollowButtonClick = onFollowButtonClick,
                        onCancelButtonClick = onCancelButtonClick
                    )
                ) {
                    putSerializable("channel", channel)
                }
            dialog.show(supportFragmentManager, TAG)
        }
    }
}
