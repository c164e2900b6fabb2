package common

import android.content.Context
import android.view.View
import jp.jaldavel.app.core.utils.showKeyboard

/**
 * The last step of the core click and focus helpers, chosen by mode: 20 shows the keyboard for the
 * focused edit field; 21 (ImageView) and 22 (TextView) enable the view again once its scale is back
 * and then run the end action.
 */
class AnimationEndAction private constructor(
    private val mode: Int,
    private val view: View,
    private val context: Context?,
    private val endAction: (() -> Unit)?,
) : Runnable {

    constructor(mode: Int, view: View, endAction: () -> Unit) : this(mode, view, null, endAction)

    constructor(mode: Int, context: Context, editText: View) : this(mode, editText, context, null)

    override fun run() {
        when (mode) {
            20 -> context?.showKeyboard(view)
            else -> {
                view.isEnabled = true
                endAction?.invoke()
            }
        }
    }
}
