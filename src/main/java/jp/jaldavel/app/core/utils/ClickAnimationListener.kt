/*
 * Animator listener that disables the view and runs onClick as the animation starts, then on end
 * runs onEnd and re-enables the view 300 ms later, so repeat taps are dropped during that window.
 */
package jp.jaldavel.app.core.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ClickAnimationListener(
    private val view: View,
    private val onClick: ((View) -> Unit)?,
    private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        view.isEnabled = false
        onClick?.invoke(view)
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
        // Re-enable the view after a short delay
        view.postDelayed({ view.isEnabled = true }, 300)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
