/*
 * Forwards a dismissal to the optional callback, passing the stored BaseDialog rather than the
 * DialogInterface the platform supplies.
 */
package jp.jaldavel.app.core.ui

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog

class DialogDismissListener(
    private var listener: ((AppCompatDialog)-> Unit)? = null,
    private val dialog: BaseDialog
) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        listener?.invoke(this.dialog)
    }
}
