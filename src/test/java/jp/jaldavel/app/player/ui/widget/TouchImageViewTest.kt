/*
 * Feeds a TouchImageView hand-built multi-touch events and reads its image matrix. A two-finger
 * pinch must scale past 2x. After one finger lifts, a move of the other must shift the translation
 * by exactly that move. The touch helper gives each event a time 10 ms after the last, so all the
 * events form one ordered gesture.
 */
package jp.jaldavel.app.player.ui.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The zoom dialog's image: after a pinch, the finger left on the screen pans by its own move. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TouchImageViewTest {
    private var time = 0L

    /** Sends one event with the given pointers, each (id, x, y). */
    private fun TouchImageView.touch(action: Int, vararg pointers: Triple<Int, Float, Float>) {
        time += 10
        val properties = pointers.map { MotionEvent.PointerProperties().apply { id = it.first; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = pointers.map { MotionEvent.PointerCoords().apply { x = it.second; y = it.third; pressure = 1f; size = 1f } }
        // The down time is 0 and the event time comes from the counter. Meta and button state are
        // 0, both precisions are 1, and device id, edge flags, source and flags are all 0.
        val event = MotionEvent.obtain(0, time, action, pointers.size, properties.toTypedArray(), coords.toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
        onTouchEvent(event)
        event.recycle()
    }

    /**
     * getValues copies into a fresh array, so a snapshot taken before the drag is not changed by
     * it.
     */
    private fun TouchImageView.matrixValues() = FloatArray(9).also { imageMatrix.getValues(it) }

    @Test
    fun dragAfterPinchMovesOnlyByTheDrag() {
        val view = TouchImageView(RuntimeEnvironment.getApplication())
        view.setImageDrawable(BitmapDrawable(view.resources, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
        view.setMaxZoom(3f)
        view.layout(0, 0, 400, 400)

        // pinch out: two fingers move apart, then the first one lifts
        view.touch(MotionEvent.ACTION_DOWN, Triple(0, 150f, 200f))
        // Pointer index 1 in the action's index bits marks the second finger as the one going
        // down.
        view.touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), Triple(0, 150f, 200f), Triple(1, 250f, 200f))
        // Each step moves both fingers 20 px outward. After 5 steps they sit at 50 and 350: 300 px
        // apart, three times the starting 100.
        for (step in 1..5) view.touch(MotionEvent.ACTION_MOVE, Triple(0, 150f - 20 * step, 200f), Triple(1, 250f + 20 * step, 200f))
        // With no index bits set, index 0 (finger id 0) is the one lifting, which leaves finger 1.
        view.touch(MotionEvent.ACTION_POINTER_UP, Triple(0, 50f, 200f), Triple(1, 350f, 200f))
        val zoomed = view.matrixValues()
        assertTrue("${zoomed.toList()}", zoomed[Matrix.MSCALE_X] > 2f)

        // the second finger drags on by (5, 4)
        view.touch(MotionEvent.ACTION_MOVE, Triple(1, 355f, 204f))
        val dragged = view.matrixValues()
        // The 0.01 tolerance allows for float rounding in the matrix.
        assertArrayEquals(floatArrayOf(zoomed[Matrix.MTRANS_X] + 5f, zoomed[Matrix.MTRANS_Y] + 4f),
            floatArrayOf(dragged[Matrix.MTRANS_X], dragged[Matrix.MTRANS_Y]), 0.01f)
    }
}
