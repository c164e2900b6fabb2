/*
 * Adapts a no-argument callback to a dialog cancel listener and ignores which dialog was
 * cancelled.
 */
package jp.jaldavel.app.core.utils

import android.content.DialogInterface

class CancelCallbackListener(val f: () -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface): Unit = f.invoke()
}
