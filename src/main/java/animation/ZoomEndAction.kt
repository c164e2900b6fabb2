package animation

import android.view.View
import android.widget.ImageView

/**
 * Second half of an item image's zoom click: once the view has shrunk, the action gets the clicked
 * view and the image grows back to full size in 100 ms.
 */
class ZoomEndAction(
    private val position: Int,
    private val view: View,
    private val img: ImageView,
    private val action: (View) -> Unit,
) : Runnable {

    override fun run() {
        action.invoke(view)
        img.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start()
    }
}
