/*
 * Adapts an optional callback to a dialog button listener. A null action makes the click do
 * nothing, whatever kind is.
 */
package jp.jaldavel.app.core.utils

import android.content.DialogInterface

class ClickCallbackListener(val action: (() -> Unit)?, val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> action?.invoke()
            else -> action?.invoke()
        }
    }
}
