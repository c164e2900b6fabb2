/*
 * View animation helpers and SwipeRefreshLayout shortcuts, exposed to Java under the
 * ExtensionUtilsKt class name.
 */
@file:JvmName("ExtensionUtilsKt")

package jp.jaldavel.app.player.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.jaldavel.app.player.R

fun View.blink(
    repeatCount: Int  = -1,
    duration: Long = 50L,
    startOffset: Long = 20L,
    fromAlpha: Float = 0.0f,
    toAlpha: Float = 1.0f,
    repeatMode: Int = Animation.REVERSE
){
    // With the defaults, repeatCount -1 (Animation.INFINITE) and REVERSE make the view fade from 0
    // to 1 and back every 50 ms without end, after a 20 ms start offset.
    val anim = AlphaAnimation(fromAlpha, toAlpha)
    anim.duration = duration
    anim.startOffset = startOffset
    anim.repeatMode = repeatMode
    anim.repeatCount = repeatCount
    startAnimation(anim)
}

fun SwipeRefreshLayout.colorSchemeColors(){
    val color = ContextCompat.getColor(context, R.color.colorAccent)
    // The same accent color fills all three spinner color slots.
    setColorSchemeColors(color, color, color)
}

fun SwipeRefreshLayout.refreshing(boolean: Boolean){
    isRefreshing = boolean
}

fun View.viewMoveAnimation(animResId:Int, exitToLeft: Boolean = false, enterFromLeft: Boolean = false, endCallback: (() -> Unit)? = null){
    clearAnimation()
    val anim = AnimationUtils.loadAnimation(this.context, animResId)
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(p0: Animation?) {}
        // The callback fires at start when entering and at end when exiting; with both flags set
        // it fires twice, with neither it never fires.
        override fun onAnimationStart(p0: Animation?) {
            if (enterFromLeft) endCallback?.invoke()
        }
        override fun onAnimationEnd(p0: Animation?) {
            if (exitToLeft) endCallback?.invoke()
        }
    })
    this.startAnimation(anim)
}
