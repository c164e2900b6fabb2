package jp.jaldavel.app.player.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout whose touch interception can be switched off, so that a drag on a child (the
 * seek bar, the comment field with the keyboard up) is not taken as a pull-to-refresh.
 */
class CustomSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var isInterceptDisabled = false

    fun disableInterceptTouchEvent(disable: Boolean) {
        isInterceptDisabled = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (isInterceptDisabled) false else super.onInterceptTouchEvent(ev)
}
