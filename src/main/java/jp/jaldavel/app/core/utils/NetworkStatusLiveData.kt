/*
 * Exposes connectivity as a LiveData<Boolean>, observed only while it has active observers.
 * Default-network callbacks do not post values themselves. Instead they schedule a
 * NetworkCheckTask 800 ms later, and that task reads the capabilities and posts the result. A
 * burst of events therefore becomes one check.
 */
package jp.jaldavel.app.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import java.util.Timer

class NetworkStatusLiveData(applicationContext: Context) : LiveData<Boolean>() {

    internal val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var reconnectTimer: Timer? = null
    /**
     * Updated by NetworkCheckTask on the timer thread and read in the callbacks, which run on a
     * system callback thread.
     */
    var connected = false

    /**
     * Events that match the current state are ignored. onAvailable matters only while
     * disconnected, and onLost only while connected.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            if (!connected) {
                rescheduleCheck()
            }
        }

        override fun onLost(network: Network) {
            if (connected) {
                rescheduleCheck()
            }
        }
    }

    /**
     * Cancelling the previous Timer and creating a new one means that only the last event in a
     * burst leads to a check. For example, events at 0 and 500 ms give a single check at 1300 ms.
     */
    private fun rescheduleCheck() {
        reconnectTimer?.cancel()
        reconnectTimer = Timer()
        reconnectTimer?.schedule(
            NetworkCheckTask(this),
            800
        )
    }

    /**
     * An initial check runs 800 ms after the first observer arrives, because registering the
     * callback alone may not deliver a change.
     */
    override fun onActive() {
        super.onActive()
        reconnectTimer?.cancel()
        reconnectTimer = Timer()
        reconnectTimer?.schedule(
            NetworkCheckTask(this),
            800
        )
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        // The timer is cancelled here, so a check already scheduled does not post afterwards.
        reconnectTimer?.cancel()
        reconnectTimer = null
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Uses postValue so that the timer thread can publish. Several posts made before the main
     * thread runs collapse into the last value.
     */
    internal fun postConnected(value: Boolean?) {
        postValue(value)
    }

    companion object {
        internal const val TAG = "NetworkManager"
    }
}
