/*
 * Read-only invalid-token LiveData plus a notifier whose value defaults to true.
 */
package jp.jaldavel.app.player.utils

import androidx.lifecycle.LiveData

interface TokenManagerInterface {
    val invalidTokenValueLiveData: LiveData<Boolean>

    fun notifyInvalidTokenValue(value: Boolean? = true)
}
