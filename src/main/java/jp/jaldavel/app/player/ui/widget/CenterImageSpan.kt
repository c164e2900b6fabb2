/*
 * Measures and draws a drawable inside a line of text, with the image's middle at the middle of
 * the font's ascent-to-descent box. getSize reserves the width and, when needed, a taller line.
 * draw then places the image at that same centre. Both read drawable.bounds, so the bounds' size
 * is the image's size in the text.
 */
package jp.jaldavel.app.player.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image inside text, centred on the line's text rather than sitting on its baseline.
 */
class CenterImageSpan(context: Context, @DrawableRes resourceId: Int) :
    ImageSpan(context, resourceId) {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // The line grows to the image when the image is taller than the text.
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            // Example: ascent -30 and descent 10 give fontHeight 40 and center -10. A 60px-tall
            // image then makes ascent -40 and descent 20.
            val center = fontMetrics.ascent + fontHeight / 2
            fm.ascent = minOf(fontMetrics.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(fontMetrics.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The advance width is bounds.right, which equals the image width when its bounds start at
        // 0.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        val fontMetrics = paint.fontMetricsInt
        // Moves the image's top so its middle lands on the baseline plus the midpoint of descent
        // and ascent, the same centre getSize used. With y 100, ascent -30, descent 10 and a 60px
        // image, transY is 100 - 10 - 30 = 60.
        val transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2 - image.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}
