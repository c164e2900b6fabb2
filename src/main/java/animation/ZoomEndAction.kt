package animation

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

/**
 * The end of ItemClickHandler's zoom click (the item at [position]): once [view] has shrunk, the
 * click [action] runs on the image, then the view grows back to full size in 100 ms, as the app's
 * other shrink-and-grow clicks do (runAnimationPlayClickListener).
 */
class ZoomEndAction(
    private val position: Int,
    private val view: View,
    private val img: ImageView,
    private val action: (View) -> Unit
) : Runnable {
    override fun run() {
        action(img)
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
            .setInterpolator(DecelerateInterpolator()).start()
    }
}
