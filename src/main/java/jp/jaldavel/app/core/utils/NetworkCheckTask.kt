/*
 * Runs once on a java.util.Timer thread to read the current default network's capabilities. It
 * reports the result to the owning LiveData through postValue, because setValue would need the
 * main thread. The owner's connected flag is updated last, so the owner's callbacks can compare
 * against it on later events.
 */
package jp.jaldavel.app.core.utils

import android.net.NetworkCapabilities
import java.util.TimerTask

class NetworkCheckTask(private val owner: NetworkStatusLiveData): TimerTask() {
    override fun run() {
        // With no active network or capabilities, false is posted and connected is cleared.
        val net = owner.connectivityManager.activeNetwork
        val capabilities = net?.let { owner.connectivityManager.getNetworkCapabilities(it) }
        // No active network, or no capabilities for it, counts as disconnected.
        if (capabilities == null) {
            logInfoTagged(NetworkStatusLiveData.TAG, "NetworkCallback: onLost")
            owner.postConnected(false)
            owner.connected = false
            return
        }
        var connected = true
        // Only Wi-Fi, cellular, Ethernet or VPN transport counts as connected. A network with any
        // other transport is reported as lost.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        ) {
            // true is posted only on a change from disconnected, so repeated checks while online
            // emit nothing. false, however, is posted on every check that finds no connection.
            if (!owner.connected) {
                logInfoTagged(NetworkStatusLiveData.TAG, "NetworkCallback: onAvailable")
                owner.postConnected(true)
            }
        } else {
            logInfoTagged(NetworkStatusLiveData.TAG, "NetworkCallback: onLost")
            owner.postConnected(false)
            connected = false
        }
        owner.connected = connected
    }
}
