/*
 * Observable footer model that collects Rx subscriptions while attached and, on detach,
 * unsubscribes and clears them.
 */
package jp.jaldavel.app.player.ui.main

import androidx.databinding.BaseObservable
import rx.Subscription

class StayFreeTicketFooterViewVM : BaseObservable() {

    private val subscriptions = ArrayList<Subscription>()

    fun onAttachedToWindow() {
        subscriptions.addAll(
            arrayOf<Subscription>(

            )
        )
    }

    fun onDetachedFromWindow() {
        // Clearing after unsubscribing stops repeated attach and detach cycles from piling up
        // stale entries.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }
}
