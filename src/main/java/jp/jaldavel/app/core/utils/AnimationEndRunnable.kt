/*
 * Finishes a press animation once the shrink ends: it passes otherView to onSelected, then scales
 * otherView back to full size over 100 ms before the end action runs. The mode chooses image or
 * text handling and how endAction is wrapped.
 */
package jp.jaldavel.app.core.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import common.AnimationEndAction

/**
 * The private constructor takes the mode. The two public overloads differ in parameter order, and
 * the TextView one always passes mode 2.
 */
class AnimationEndRunnable private constructor(
    private val mode: Int,
    val view: View,
    private val onSelected: ((View) -> Unit)?,
    private val otherView: View,
    private val endAction: () -> Unit,
) : Runnable {

    constructor(
        view: ImageView,
        onSelected: ((View) -> Unit)?,
        otherView: View,
        endAction: () -> Unit,
        mode: Int,
    ) : this(mode, view, onSelected, otherView, endAction)

    constructor(
        onSelected: ((View) -> Unit)?,
        otherView: View,
        view: TextView,
        endAction: () -> Unit,
    ) : this(2, view, onSelected, otherView, endAction)

    override fun run() {
        when (mode) {
            0 -> {
                (view as ImageView).run {
                    // The selected state is already flipped when onSelected runs.
                    isSelected = !isSelected
                    onSelected?.let { it(otherView) }
                    otherView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100L)
                        .withEndAction(endAction)
                        .setInterpolator(
                            AccelerateInterpolator()
                        )
                        .start()
                }
            }
            1 -> {
                (view as ImageView).run {
                    isSelected = !isSelected
                    onSelected?.let { it(otherView) }
                    otherView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100L)
                        .withEndAction(AnimationEndAction(21, this, endAction))
                        .start()
                }
            }
            else -> {
                (view as TextView).run {
                    onSelected?.let { it(otherView) }
                    otherView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100L)
                        .withEndAction(AnimationEndAction(22, this, endAction))
                        .start()
                }
            }
        }
    }
}
