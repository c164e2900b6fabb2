/*
 * Shows the PlayingStoryScreen composable inside a bottom sheet dialog sized to fill the screen.
 * onCreateView builds the ComposeView, and onViewCreated installs a show listener that resizes the
 * sheet only once the dialog is displayed.
 */
package jp.jaldavel.app.player.ui.player

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.jaldavel.app.player.R

class PlayingStoryFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): PlayingStoryFragment {
            return PlayingStoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayingStoryScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet container can only be found after the dialog is shown. If dialog is null, no
        // listener is set and the sheet keeps its default size.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Without Material's design_bottom_sheet container, the sheet is left at its default
            // height.
            if (bottomSheet != null) {
                bottomSheet.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                // Uses the full physical screen height so the sheet opens fully rather than at a
                // partial peek. A 2400-pixel-tall display gives a peek height of 2400.
                val peekHeight = Resources.getSystem().displayMetrics.heightPixels
                BottomSheetBehavior.from(bottomSheet).apply {
                    this.peekHeight = peekHeight
                }
            }
        }
    }
}
