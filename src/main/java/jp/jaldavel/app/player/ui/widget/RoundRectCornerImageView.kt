/*
 * On each draw, builds a rounded-rectangle path over the whole view with an 8dp radius and clips
 * the canvas to it before the normal image drawing.
 */
package jp.jaldavel.app.player.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture is clipped to a rectangle with rounded corners (chapter attachments,
 * sub-category icons).
 */
class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = 8f * resources.displayMetrics.density
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // The clip comes before super.onDraw so the image is painted only inside the rounded area.
        // The path covers the full view and ignores padding.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
