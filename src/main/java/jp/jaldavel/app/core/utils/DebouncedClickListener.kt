/*
 * Wraps a click listener so that clicks arriving within interval milliseconds of the last accepted
 * one are dropped.
 */
package jp.jaldavel.app.core.utils

import android.view.View

/**防抖点击监听*/
class DebouncedClickListener(
    private val interval: Long = 800L,
    private val clickListener: View.OnClickListener,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // The first click always passes because lastClickTime starts at 0. Dropped clicks do not
        // restart the window.
        if (now - lastClickTime < interval) return
        lastClickTime = now
        clickListener.onClick(v)
    }
}
