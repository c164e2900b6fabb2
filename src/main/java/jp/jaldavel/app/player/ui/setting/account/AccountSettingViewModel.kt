/*
 * Account settings logic whose logout passes the caller's callback unchanged to the Koin-injected
 * authentication repository's logOut.
 */
package jp.jaldavel.app.player.ui.setting.account

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import org.koin.core.inject

class AccountSettingViewModel: BaseViewModel() {
    private val authenticationRepository: AuthenticationRepository by inject()

    fun logout(callBackLogOut: () -> Unit) {
        authenticationRepository.logOut(callBackLogOut)
    }
}
