/*
 * Draws a full grey track ring and, over it, an orange arc whose sweep is the played share. Both
 * use the same rectangle, taken from the padding and shrunk by half the stroke. Callers set
 * maxProgress and currentProgress, which do not redraw by themselves, and then call refreshLayout.
 */
package jp.jaldavel.app.player.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import jp.jaldavel.app.player.R

/**
 * A ring showing how much of a story has been played: currentProgress out of maxProgress, drawn
 * clockwise from the top. Nothing is filled while maxProgress is 0 or less.
 */
class ProgressCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var maxProgress: Long = 0L

    var currentProgress: Long = 0L

    private val strokeWidth = 2f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressCircleView.strokeWidth
        color = ContextCompat.getColor(context, R.color.lightGray)
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@ProgressCircleView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.jaldavelOrange)
    }

    private val bounds = RectF()

    /** Redraws the ring after the progress values changed. */
    fun refreshLayout() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half the stroke keeps the whole stroke
        // inside the padding.
        val inset = strokeWidth / 2
        bounds.set(
            paddingLeft + inset,
            paddingTop + inset,
            width - paddingRight - inset,
            height - paddingBottom - inset
        )
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        if (maxProgress > 0) {
            // Clamped to 0..1, so a position past the end draws a full circle. For example, 30 of
            // 120 gives 0.25, which is a 90° sweep that starts at -90°, the top of the ring.
            val rate = (currentProgress.toFloat() / maxProgress).coerceIn(0f, 1f)
            canvas.drawArc(bounds, -90f, 360f * rate, false, progressPaint)
        }
    }
}
