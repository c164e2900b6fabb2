package jp.jaldavel.app.core.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import jp.jaldavel.app.player.R

class KeyboardVisibilityListener(
    private val context: Context,
    private val view: View,
    private val action: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var closePending = false

    override fun onGlobalLayout() {
        if (view.context != null) {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)

            // Space hidden below the visible frame. For example, a root of 2000 px with a frame
            // bottom at 1200 gives 800, which counts as open if above the threshold.
            val heightDiff = view.rootView.height - r.bottom
            val threshold = context.resources.getDimension(R.dimen._150dp)

            if (heightDiff <= threshold) { // If the heightDiff is less than the threshold, the keyboard is closed
                if (keyboardVisible && !closePending) {
                    // Closing is reported 50 ms later, and keyboardVisible is cleared then. Until
                    // that happens, only one runnable is posted.
                    closePending = true
                    view.postDelayed(
                        ViewActionRunnable(action as (Any?) -> Unit, view, 0),
                        50
                    )
                }
            } else { // The keyboard is open
                // Opening is reported at once, and only on a change.
                if (!keyboardVisible) {
                    action(true)
                }
                keyboardVisible = true
                closePending = false
            }
        }
    }
}
