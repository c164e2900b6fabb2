/*
 * Declares a single call that hands the listener's coin wallet to a callback.
 */
package jp.jaldavel.app.player.repository.account

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet

interface AccountDataSourceNoah {
    fun getListenerCoinWallet(response: (Resource<CoinWallet>) -> Unit)
}
