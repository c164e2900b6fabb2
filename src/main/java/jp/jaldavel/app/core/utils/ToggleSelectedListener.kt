/*
 * Animator listener that runs onClick with the view as the animation starts and flips isSelected
 * only when it ends, so onClick still sees the old selection state.
 */
package jp.jaldavel.app.core.utils

import android.animation.Animator
import android.view.View

class ToggleSelectedListener(
    private val view: View,
    private val onClick: ((View) -> Unit)?) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.isSelected = !view.isSelected
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        onClick?.invoke(view)
    }

}
