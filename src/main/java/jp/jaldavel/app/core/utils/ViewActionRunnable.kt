/*
 * Runs one of several view actions selected by mode, which lets one Runnable class serve as a
 * delayed post or as an animation end action. Mode 0 reports the keyboard as closed and clears the
 * shared flag. Modes 2 and 5 animate alpha for 100 ms and then schedule modes 4 and 6. Every other
 * mode invokes action with the view.
 */
package jp.jaldavel.app.core.utils

import android.view.View

internal class ViewActionRunnable(val action: ((Any?) -> Unit)?, val view: View, private val mode: Int) : Runnable {
    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(view: View, action: ((Any?) -> Unit)?, mode: Int) : this(action, view, mode)

    override fun run() {
        when (mode) {
            0 -> {
                // KeyboardVisibilityListener posts this mode 50 ms after detecting a close. The
                // action receives false rather than the view, and keyboardVisible is cleared only
                // after the action runs.
                if (view.context != null) {
                    action?.invoke(false)
                    keyboardVisible = false // The keyboard is closed
                }
            }
            1 -> {
                action?.invoke(view)
            }
            2 -> {
                // The animator targets an alpha of 1 over 100 ms, and the action then runs with
                // the view through mode 4 once the animation ends.
                view.animate()
                    .alphaBy(0.2f)
                    .alpha(1f)
                    .setDuration(100)
                    .withEndAction(
                        ViewActionRunnable(
                            action,
                            view,
                            4
                        )
                    )
                    .start()
            }
            3 -> {
                action?.invoke(view)
            }
            4 -> {
                action?.invoke(view)
            }
            5 -> {
                // Does the same as mode 2, but the end action uses mode 6. Both follow-up modes
                // simply invoke action with the view.
                view.animate()
                    .alphaBy(0.2f)
                    .alpha(1f)
                    .setDuration(100)
                    .withEndAction(
                        ViewActionRunnable(
                            action,
                            view,
                            6
                        )
                    )
                    .start()
            }
            6 -> {
                action?.invoke(view)
            }
            else -> {
                action?.invoke(view)
            }
        }
    }
}
