/*
 * Turns a click into a scale bounce, choosing one of three paths by actionType, and animates only
 * when the Debouncer's debounce call returns false. Path 0 builds the whole bounce from
 * AnimatorSets. Paths 1 and 2 only shrink the clicked view and pass the rest to
 * AnimationEndRunnable, which scales it back. Every path disables the view before animating, and
 * this method never re-enables it.
 */
package jp.jaldavel.app.core.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import jp.jaldavel.app.core.utils.ClickGuard.Debouncer

class AnimationClickListener(
    private val view: View,
    private val clickAction: () -> Unit,
    private val onSelected: ((View) -> Unit)?,
    private val endAction: () -> Unit,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        // actionType 0 and 1 cast the view to ImageView and any other value casts it to TextView;
        // a view of the wrong type throws ClassCastException.
        when (actionType) {
            0 -> {
                (view as ImageView).run {
                    // The click action is passed to debounce as a lambda rather than called here,
                    // and the animation runs only when debounce returns false.
                    if (!Debouncer.debounce(action = { clickAction() })) {
                        isEnabled = false
                        // First stage shrinks to 70% in 50 ms; ToggleSelectedListener with
                        // onSelected is attached to this stage only.
                        val scaleXAnimator1 = ObjectAnimator.ofFloat(this, "scaleX", 0.7f)
                        val scaleYAnimator1 = ObjectAnimator.ofFloat(this, "scaleY", 0.7f)
                        val animatorSet1 = AnimatorSet()
                        animatorSet1.playTogether(scaleXAnimator1, scaleYAnimator1)
                        animatorSet1.duration = 50
                        animatorSet1.addListener(ToggleSelectedListener(this, onSelected))

                        // Stages two to four overshoot to 130% in 150 ms, dip to 80% in 70 ms and
                        // settle at 100% in 70 ms.
                        val scaleXAnimator2 = ObjectAnimator.ofFloat(this, "scaleX", 1.3f)
                        val scaleYAnimator2 = ObjectAnimator.ofFloat(this, "scaleY", 1.3f)
                        val animatorSet2 = AnimatorSet()
                        animatorSet2.playTogether(scaleXAnimator2, scaleYAnimator2)
                        animatorSet2.duration = 150

                        val scaleXAnimator3 = ObjectAnimator.ofFloat(this, "scaleX", 0.8f)
                        val scaleYAnimator3 = ObjectAnimator.ofFloat(this, "scaleY", 0.8f)
                        val animatorSet3 = AnimatorSet()
                        animatorSet3.playTogether(scaleXAnimator3, scaleYAnimator3)
                        animatorSet3.duration = 70

                        val scaleXAnimator4 = ObjectAnimator.ofFloat(this, "scaleX", 1f)
                        val scaleYAnimator4 = ObjectAnimator.ofFloat(this, "scaleY", 1f)
                        val animatorSet4 = AnimatorSet()
                        animatorSet4.playTogether(scaleXAnimator4, scaleYAnimator4)
                        animatorSet4.duration = 70

                        val animatorSetAll1 = AnimatorSet()
                        animatorSetAll1.playSequentially(animatorSet2, animatorSet3, animatorSet4)

                        val animatorSetAll_ = AnimatorSet()
                        // Stage one plays before the chain, so the whole bounce takes 50 + 150 +
                        // 70 + 70 = 340 ms; EnableOnEndListener sits on the outer set, so it sees
                        // the end of all four stages.
                        animatorSetAll_.play(animatorSet1).before(animatorSetAll1)
                        animatorSetAll_.addListener(EnableOnEndListener(this, endAction))
                        animatorSetAll_.start()
                    }
                }
            }
            1 -> {
                (view as ImageView).run {
                    // The view's tag becomes the debounce key when it is a String, otherwise null.
                    if (
                        !Debouncer.debounce(
                            key = tag as? String,
                            action = { clickAction() },
                        )
                    ) {
                        isEnabled = false
                        // Animates clickedView rather than the stored view; AnimationEndRunnable
                        // in mode 1 scales it back after this 100 ms shrink.
                        clickedView.animate()
                            .scaleX(0.7f)
                            .scaleY(0.7f)
                            .setDuration(100L)
                            .withEndAction(
                                AnimationEndRunnable(
                                    this,
                                    onSelected,
                                    clickedView,
                                    endAction,
                                    1,
                                )
                            )
                            .setInterpolator(
                                AccelerateInterpolator()
                            )
                            .start()

                    }
                }
            }
            else -> {
                (view as TextView).run {
                    if (!Debouncer.debounce(action = { clickAction() })) {
                        isEnabled = false
                        // The TextView constructor of AnimationEndRunnable fixes mode 2, which
                        // skips the selection toggle done for images.
                        clickedView.animate()
                            .scaleX(0.7f)
                            .scaleY(0.7f)
                            .setDuration(100L)
                            .withEndAction(
                                AnimationEndRunnable(
                                    onSelected,
                                    clickedView,
                                    this,
                                    endAction,
                                )
                            )
                            .setInterpolator(
                                AccelerateInterpolator()
                            )
                            .start()
                    }
                }
            }
        }
    }
}
