/*
 * Click listener whose constructor picks a mode: forward an item click, or shrink the clicked view
 * and hand off to ZoomEndAction.
 */
package jp.jaldavel.app.core.ui.adapter

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import animation.ZoomEndAction
import jp.jaldavel.app.core.utils.ClickGuard

// mode 0: item click callback, mode 1: zoom-in/zoom-out click on an image
class ItemClickHandler : View.OnClickListener {

    private var self: Any?
    private var callback: Any?
    private var position: Int
    private var mode: Int = 0

    /**
     * In mode 0 onClick casts the first argument to a two-parameter function and calls it with the
     * second argument and position; BaseViewHolderBinding passes its click function first and the
     * item second.
     */
    constructor(item: Any?, callback: Any?, position: Int) {
        self = item
        this.callback = callback
        this.position = position
        mode = 0
    }

    constructor(view: ImageView, position: Int, callback: (View) -> Unit) {
        self = view
        this.position = position
        this.callback = callback
        mode = 1
    }
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (self as (item: Any?, position: Int) -> Unit).invoke(callback, position)
            }
            else -> {
                val img = self as ImageView
                val action = callback as (View) -> Unit
                // While ClickGuard reports throttling the click is dropped; otherwise the view
                // shrinks to 70% over 100 ms before ZoomEndAction gets position, view, image and
                // callback.
                if (!ClickGuard.isThrottled()) view.animate().scaleX(0.7f)
                    .scaleY(0.7f).setDuration(100)
                    .withEndAction(ZoomEndAction(position, view, img, action))
                    .setInterpolator(AccelerateInterpolator()).start()
            }
        }
    }
}
