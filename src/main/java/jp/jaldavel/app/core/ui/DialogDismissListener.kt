package jp.jaldavel.app.core.ui

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatDialog as g_2

class DialogDismissListener(
    private var listener: ((g_2)-> Unit)? = null,
    private val dialog: BaseDialog
) :
    DialogInterface.OnDismissListener {

    /**
     * Passes the owning BaseDialog to the callback, not the DialogInterface argument.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        listener?.invoke(this.dialog)
    }
}
