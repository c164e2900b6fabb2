/*
 * Reports keyboard visibility changes on each global layout pass. It treats the keyboard as open
 * when the view is over 200dp shorter than its window root.
 */
package jp.jaldavel.app.player.utils

import android.view.View
import android.view.ViewTreeObserver

/** キーボードの出現、非表示を検知するリスナ */
open class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction : (showing: Boolean) -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {

    /** キーボードを表示しているかどうか */
    private var showing: Boolean = false

    override fun onGlobalLayout() {
        // 非表示時はコールバック非呼び出し
        root?.let { rootView ->
            // キーボードが表示されているとみなす最低高は200dp
            val keyboardShowing = rootView.rootView.height - rootView.height > rootView.dpToPx(200f)
            // Fires only on a change, so an initial layout with the keyboard closed reports
            // nothing.
            if (showing != keyboardShowing) {
                onKeyboardToggleAction(keyboardShowing)
                showing = keyboardShowing
            }
        }
    }
}
