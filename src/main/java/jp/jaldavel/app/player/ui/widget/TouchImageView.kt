/*
 * Keeps the user's pinch and pan in zoomMatrix. On each change applyZoom composes it onto a
 * fit-centre base matrix, switches to the MATRIX scale type and installs the result. Scaling comes
 * from the ScaleGestureDetector and panning from ACTION_MOVE while zoomed. Every touch is
 * consumed.
 */
package jp.jaldavel.app.player.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that the chapter image zoom dialog shows: pinch to zoom between 1x and the maximum set
 * with setMaxZoom, drag to pan while zoomed.
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val zoomMatrix = Matrix()
    private var currentZoom = 1f
    /**
     * Starts at 1, so pinching has no effect until setMaxZoom raises it.
     */
    private var maxZoom = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The new zoom is relative to the current one. At 2x, with a scale factor of 1.5 and a
            // max of 2.5, the zoom becomes 2.5 (clamped from 3.0) and the matrix is scaled by 2.5
            // / 2 = 1.25 around the pinch focus.
            val newZoom = (currentZoom * detector.scaleFactor).coerceIn(1f, maxZoom)
            val factor = newZoom / currentZoom
            currentZoom = newZoom
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            if (currentZoom == 1f) zoomMatrix.reset()
            applyZoom()
            return true
        }
    })

    fun setMaxZoom(max: Float) {
        maxZoom = max
    }

    private fun applyZoom() {
        scaleType = ScaleType.MATRIX
        val base = Matrix()
        drawable?.let { d ->
            if (d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
                // The smaller ratio makes the whole image fit, and the translate centres it. A
                // 1000x500 image in an 800x800 view gets fit 0.8 and is moved down by (800 - 400)
                // / 2 = 200.
                val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
                base.setScale(fit, fit)
                base.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
            }
        }
        base.postConcat(zoomMatrix)
        imageMatrix = base
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Pans follow pointer index 0; when it is the one lifting, the next one takes its place.
                val index = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning is skipped during a pinch and at 1x. lastX and lastY still follow the
                // finger, so the next pan starts from the current position instead of jumping.
                if (!scaleDetector.isInProgress && currentZoom > 1f) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyZoom()
                }
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }
}
