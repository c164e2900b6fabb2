/*
 * Animator listener that, when the animation ends, sets the view enabled before running onEnd; its
 * start, repeat and cancel callbacks do nothing.
 */
package jp.jaldavel.app.core.utils

import android.animation.Animator
import android.view.View

class EnableOnEndListener(
    private val view: View,
    private val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.isEnabled = true
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
