/*
 * View Animation listener that flips the view's isSelected as the animation starts, then runs
 * onStart, and runs onEnd when it ends; constructor order is onEnd, view, onStart.
 */
package jp.jaldavel.app.core.utils

import android.view.View
import android.view.animation.Animation

class ToggleSelectAnimationListener(
    private val onEnd: (() -> Unit)?,
    private val view: View,
    private val onStart: (() -> Unit)?
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        
    }

    override fun onAnimationStart(animation: Animation?) {
        view.isSelected = !view.isSelected
        onStart?.invoke()
    }
}
