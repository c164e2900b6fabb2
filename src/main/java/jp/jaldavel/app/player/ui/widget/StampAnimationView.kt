/*
 * Spawns stamp images at the bottom centre of this ConstraintLayout and animates each one drifting
 * upward while swaying side to side, then removes it. stamp() creates and places the ImageView,
 * and swingingAnimation builds one AnimatorSet for that view. The two methods share only the child
 * list: each call adds one view and that set's end listener removes the same view, so several
 * stamps can be in flight at once.
 */
package jp.jaldavel.app.player.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.Random
import jp.jaldavel.app.player.R

class StampAnimationView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    // Both animator groups go into one set with no ordering between them, so they start together.
    // The set ends only when its longest member finishes: the sway chain, at 7 × 600 ms = 4200 ms,
    // just after the 4000 ms rise.
    private fun swingingAnimation(imageView: View) {
        AnimatorSet().apply {
            val swippingAnimationList = mutableListOf<Animator>()

            // The view moves 1000 px upward (negative translationY) over 4000 ms from its
            // bottom-anchored position.
            val showImageAnimation = mutableListOf<Animator>(
                ObjectAnimator.ofFloat(imageView, View.ALPHA.name, 0f, 1f).apply { duration = 300 },
                ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y.name, 0f, -1000f)
                    .apply { duration = 4000 },
                ObjectAnimator.ofFloat(imageView, View.ALPHA.name, 1f, 0f).apply { duration = 4000 }
            )

            // These are the sway extremes in pixels: index 0 is the left swing and index 1 is the
            // right swing.
            val animationList = listOf(-20f, 20f)
            // A coin flip picks the first swing direction. True goes right first (0 → 20 → -20 →
            // 20 → -20 → 20 → -20 → 0), and false mirrors the signs. Each step starts where the
            // previous one ended, and the chain always ends at translationX 0.
            val random = Random().nextBoolean()
            if (random) {
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", 0f, animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], 0f
                    ).setDuration(600)
                )
            } else {
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", 0f, animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], animationList[0]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[0], animationList[1]
                    ).setDuration(600)
                )
                swippingAnimationList.add(
                    ObjectAnimator.ofFloat(
                        imageView, "translationX", animationList[1], 0f
                    ).setDuration(600)
                )
            }

            // playSequentially starts each sway step only when the previous step ends.
            this.playSequentially(swippingAnimationList)
            this.playTogether(showImageAnimation)
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // noop
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Removing the view keeps finished stamps from piling up as children.
                    removeView(imageView)
                }

                override fun onAnimationCancel(animator: Animator) {
                    // noop
                }

                override fun onAnimationRepeat(animator: Animator) {
                    // noop
                }
            })
            this.start()
        }
    }

    // This adds a child view and starts animators, so it must run on the UI thread.
    fun stamp() {
        ImageView(context).let {
            val stampSize = it.resources.getDimensionPixelSize(R.dimen._18dp)
            it.layoutParams = LayoutParams(stampSize, stampSize)
            // ConstraintSet refers to views by id, so the new view needs a unique one.
            it.id = View.generateViewId()
            it.background = it.context.getDrawable(R.drawable.symbol)
            // The view must already be a child when the set is applied, or applyTo has no matching
            // child to constrain.
            addView(it)

            ConstraintSet().also { set ->
                set.clone(this)

                // The raw ints are ConstraintSet constants: 1 is LEFT, 2 is RIGHT, 4 is BOTTOM and
                // 0 is PARENT_ID. Together they centre the stamp horizontally and pin it to the
                // parent's bottom edge, where the rise starts.
                set.connect(it.id, 1, 0, 1)
                set.connect(it.id, 2, 0, 2)
                set.connect(it.id, 4, 0, 4)

                set.applyTo(this)
                // The animation starts after the constraints are applied, so the translations are
                // offsets from the bottom-centre spot.
                swingingAnimation(it)
            }
        }
    }
}
