/*
 * Tracks whether the device has a default network and passes each change to registered listeners.
 * On construction it registers a default-network callback whose onAvailable and onLost call notice
 * with true or false. It then checks the active network once and reports that state through the
 * same notice path.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class NetworkStatusManager(private val applicationContext: Context) 
{
    private var conManager : ConnectivityManager
    private val networkStatusListeners = mutableListOf<NetworkStatusListener>()
    init 
    {
        conManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        conManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                this@NetworkStatusManager.notice(true)
            }

            override fun onLost(network: Network) {
                this@NetworkStatusManager.notice(false)
            }
        })
        updateConnection()
    }

    private fun notice(connected : Boolean)
    {
        // Listeners are called in registration order, on the thread that delivers the network
        // callback.
        for (n in networkStatusListeners)
        {
            n.onNetworkChanged(connected)
        }
    }

    private fun updateConnection()
    {
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) 
            as ConnectivityManager
        val networkStatus = conManager.getNetworkCapabilities(cm.activeNetwork)
        // Counts as connected only when the active network has capabilities; null capabilities
        // report false.
        notice(networkStatus != null)
    }
    
    fun registerNetworkChanged(listener: NetworkStatusListener)
    {
        // Adding the same listener twice makes it hear each change twice; remove takes out one
        // copy.
        networkStatusListeners.add(listener)
    }

    fun unregisterNetworkChanged(listener: NetworkStatusListener)
    {
        networkStatusListeners.remove(listener)
    }

    interface NetworkStatusListener
    {
        fun onNetworkChanged(connected : Boolean)
    }
}
