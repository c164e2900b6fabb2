package jp.jaldavel.app.core.utils

import android.content.Context
import android.net.ConnectivityManager
import jp.jaldavel.app.player.R

/**
 * Any capabilities for the active network count as connected; with no active network this is
 * false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null
}

/**
 * Runs [function] when the device is online. Offline, [onNetworkUnavailable] runs at once and the
 * server connection error dialog is shown instead.
 */
fun Context.handleFunctionWhenNeedNetwork(
    onNetworkUnavailable: (() -> Unit)? = null,
    function: () -> Unit
) {
    if (isNetworkConnected()) {
        function()
    } else {
        onNetworkUnavailable?.invoke()
        DialogUtils.showDialog(
            this,
            message = getString(R.string.error_connect_server),
            positiveText = getString(R.string.ok)
        )
    }
}
