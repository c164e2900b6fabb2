/*
 * Implements AccountDataSourceNoah by handing the coin wallet request and its callback to
 * callApiDefault on ioScope. This callApiDefault is imported from data.api.utils, not the
 * player.utils one that AccountRemoteRepository uses.
 */
package jp.jaldavel.app.player.repository.account

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.utils.callApiDefault
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.repository.BaseRepository

class AccountRemoteRepositoryNoah(private val requestApiInterface: RequestNoahApiInterface) :
    BaseRepository(), AccountDataSourceNoah {
    override fun getListenerCoinWallet(response: (Resource<CoinWallet>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getListenerCoinWallet()
        }
    }
}
