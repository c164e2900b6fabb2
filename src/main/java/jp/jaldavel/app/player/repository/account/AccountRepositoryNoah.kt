/*
 * Fetches the listener's CoinWallet by forwarding the callback unchanged to
 * AccountRemoteRepositoryNoah, with no other logic between the AccountDataSourceNoah contract and
 * that remote source.
 */
package jp.jaldavel.app.player.repository.account

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.repository.BaseRepository

class AccountRepositoryNoah(
    private val accountRepositoryNoah: AccountRemoteRepositoryNoah
) : BaseRepository(),
    AccountDataSourceNoah {

    override fun getListenerCoinWallet( response: (Resource<CoinWallet>) -> Unit) {
        accountRepositoryNoah.getListenerCoinWallet(response)
    }

}
