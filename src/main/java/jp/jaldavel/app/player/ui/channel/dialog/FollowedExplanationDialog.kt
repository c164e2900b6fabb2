/*
 * Shows the follow explanation as a non-full-screen dialog fragment whose body is a Compose view.
 * showDialog builds the fragment around a close callback and shows it under TAG. initViews then
 * hosts FollowedExplanationDialogComposable, wiring its close button to the callback followed by
 * dismiss.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogFollowedExplanationBinding

/**
 * The callback defaults to a no-op and is invoked only from the composable's close button.
 */
class FollowedExplanationDialog(private val onCloseButtonClick: () -> Unit = {}) : BaseBindingDialogFragment<DialogFollowedExplanationBinding>() {

    companion object {
        private val TAG = javaClass.simpleName

        fun showDialog(supportFragmentManager: FragmentManager, onCloseButtonClick: () -> Unit) {
            FollowedExplanationDialog(onCloseButtonClick)
                .show(supportFragmentManager, TAG)
        }
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    override val layoutId: Int
        get() = R.layout.dialog_followed_explanation

    override fun initViews(contentView: View) {
        binding.followedExplanationComposeView.apply {
            // Ties the composition to the view tree lifecycle so it is disposed when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FollowedExplanationDialogComposable {
                    // The caller's callback runs before the fragment is dismissed.
                    onCloseButtonClick()
                    dismiss()
                }
            }
        }
    }
}
