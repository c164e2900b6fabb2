/*
 * Reports a tap when a touch is released close to where it was pressed and soon after, and mirrors
 * the touch in the view's pressed state. The press position and time are kept in Ref holders that
 * the caller passes in.
 */
package jp.jaldavel.app.core.utils

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TapClickTouchListener(
    private val startY: Ref.IntRef,
    private val startX: Ref.IntRef,
    private val startTime: Ref.LongRef,
    private val view: View,
    private val onTap: () -> Unit
) : View.OnTouchListener {
    override fun onTouch(touchedView: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY.element = event.rawY.toInt()
                startX.element = event.rawX.toInt()
                // In milliseconds: a tap counts if the release comes within one second of the press.
                startTime.element = System.currentTimeMillis()
                view.isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                view.isPressed = true
            }
            MotionEvent.ACTION_UP -> {
                val moveY = abs(startY.element - event.rawY.toInt())
                val moveX = abs(startX.element - event.rawX.toInt())
                val moveTime = System.currentTimeMillis() - startTime.element
                // Both limits are strict: a press at (100, 200) released at (108, 205) counts, but
                // one released at (110, 200) does not.
                if (moveX < 10 && moveY < 10 && moveTime < 1000) {
                    onTap()
                }
                view.isPressed = false
            }
            MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
            }
        }
        // Returning true consumes every event, including those not handled above.
        return true
    }
}
