/*
 * Click handler for BaseDialog buttons: runs the optional callback with the dialog, then dismisses
 * it only when dismissOnClick is true.
 */
package jp.jaldavel.app.core.ui

import android.view.View
import androidx.appcompat.app.AppCompatDialog

class DialogButtonListener(
    private var listener: ((AppCompatDialog) -> Unit)? = null,
    private val dialog: BaseDialog,
    private val dismissOnClick: Boolean = false) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.invoke(dialog)
        if (dismissOnClick) {
            dialog.dismiss()
        }
    }
}
