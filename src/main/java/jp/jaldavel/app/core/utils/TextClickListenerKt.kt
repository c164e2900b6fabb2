package jp.jaldavel.app.core.utils

import android.view.View

/**
 * Follow/clip-style button. Each tap that passes the click guard runs clickListener with the state
 * before the tap, then doubleClick (the local toggle), then countClick, which sends the state the
 * toggle left, only while the network is available. Both later steps are optional.
 */
fun View.setTextClickListener(
    clickListener: (View) -> Unit,
    doubleClick: (() -> Unit)? = null,
    countClick: (() -> Unit)? = null
) {
    setOnClickListener {
        if (ClickGuard.isThrottled()) return@setOnClickListener
        clickListener(it)
        doubleClick?.invoke()
        countClick?.let { context?.handleFunctionWhenNeedNetwork(function = it) }
    }
}
