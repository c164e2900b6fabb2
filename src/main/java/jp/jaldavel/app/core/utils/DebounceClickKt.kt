package jp.jaldavel.app.core.utils

import android.view.View

/**
 * Taps closer together than DebouncedClickListener's interval count once; the long click, when
 * given, is consumed.
 */
fun View.setOnDebounceClickListener(doOnClick: (View) -> Unit, doOnLongClick: ((View) -> Unit)? = null) {
    setOnClickListener(DebouncedClickListener(clickListener = View.OnClickListener { doOnClick(it) }))
    doOnLongClick?.let { onLongClick ->
        setOnLongClickListener {
            onLongClick(it)
            true
        }
    }
}
