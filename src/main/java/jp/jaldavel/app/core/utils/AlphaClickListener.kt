/*
 * Fades the stored view from full to half opacity on click, unless Debouncer.isThrottled returns
 * true, and hands startAction, the view and endAction to ToggleSelectAnimationListener.
 */
package jp.jaldavel.app.core.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import jp.jaldavel.app.core.utils.ClickGuard.Debouncer

class AlphaClickListener(
    private val view: View,
    private val duration: Long,
    private val startAction: () -> Unit,
    private val endAction: () -> Unit,
) : View.OnClickListener {

    override fun onClick(clickedView: View?) {
        if (!Debouncer.isThrottled()) {
            val animation = AlphaAnimation(1.0f, 0.5f).apply {
                // With fillAfter false, the half-opacity value is not kept once the animation
                // ends.
                fillAfter = false
                this.duration = this@AlphaClickListener.duration
                interpolator = AccelerateInterpolator()
                setAnimationListener(
                    ToggleSelectAnimationListener(
                        startAction,
                        view,
                        endAction
                    )
                )
            }
            view.startAnimation(animation)
        }
    }
}
