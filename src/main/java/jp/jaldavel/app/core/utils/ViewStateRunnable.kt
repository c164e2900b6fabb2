/*
 * In mode 0, run calls setGone on the view; any other mode re-enables the view instead.
 */
package jp.jaldavel.app.core.utils

import android.view.View

class ViewStateRunnable(private val view: View, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                view.setGone()
            }
            else -> {
                view.isEnabled = true
            }
        }
    }
}
