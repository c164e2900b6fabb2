/*
 * Sends a view click to one of three actions, chosen by kind. Kind 0 hides the keyboard and
 * dismisses a dialog. Kind 1 fades the view and then hands it to a callback. Any other kind calls
 * a callback unless ClickGuard reports throttling.
 */
package jp.jaldavel.app.core.utils

import android.app.AlertDialog
import android.app.Dialog
import android.view.View

/**
 * kind 0: targetはAlertDialog / 1: targetは(View) -> Unit / それ以外: targetは() -> Unit
 */
class ClickActionListener(val target: Any, val kind: Int) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // target is cast according to kind, so a target and kind that don't match throw
        // ClassCastException when the view is clicked.
        when (kind) {
            0 -> {
                val dialog: Dialog = target as AlertDialog
                hideKeyboardForOwnerView(view)
                dialog.dismiss()
            }
            1 -> {
                val onClick = target as (View) -> Unit
                // The view fades to 0.2 alpha over 100 ms. The callback runs only from the end
                // action, after the fade, passed to ViewActionRunnable with the argument 5.
                view.animate().alphaBy(1.0f).alpha(0.2f).setDuration(100L)
                    .withEndAction(ViewActionRunnable(view, onClick as (Any?) -> Unit, 5))
                    .start()
            }
            else -> {
                val onClick = target as () -> Unit
                if (!ClickGuard.isThrottled()) {
                    onClick.invoke()
                }
            }
        }
    }
}
