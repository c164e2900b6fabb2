/*
 * Forwards every touch event to the GestureDetector and reports it as consumed exactly when the
 * detector returns true.
 */
package jp.jaldavel.app.core.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class GestureTouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
