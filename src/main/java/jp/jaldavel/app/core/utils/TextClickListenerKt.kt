package jp.jaldavel.app.core.utils

import android.view.View

/**
 * Follow-style text button. Each tap that passes the click guard runs clickListener with the state
 * before the tap, then doubleClick (the local toggle), then countClick, which sends the state the
 * toggle left, only while the network is available.
 */
fun View.setTextClickListener(
    clickListener: (View) -> Unit,
    doubleClick: () -> Unit,
    countClick: () -> Unit
) {
    setOnClickListener {
        if (ClickGuard.isThrottled()) return@setOnClickListener
        clickListener(it)
        doubleClick()
        context?.handleFunctionWhenNeedNetwork { countClick() }
    }
}
