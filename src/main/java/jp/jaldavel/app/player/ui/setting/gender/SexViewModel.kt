/*
 * Sends a gender change to the account repository and reports the outcome through
 * updateUserGenderLiveData, which SexFragment observes.
 */
package jp.jaldavel.app.player.ui.setting.gender

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.request.UpdateGenderRequest
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class SexViewModel(private val accountRepository: AccountRepository) : BaseViewModel() {
    /**
     * Holds the radio button view id that the fragment records as the loaded selection, not a
     * gender value. It stays null until the account has been observed.
     */
    var statusGender: Int? = null
    val updateUserGenderLiveData = MutableLiveData<UpdateGenderRequest?>()
    fun updateGender(sex: String) {
        val request = UpdateGenderRequest(
                sex = sex
        )
        accountRepository.updateSexAccount(request) {
            // Posts the request on success, null on error
            handleApiDefault(it, { _ ->
                updateUserGenderLiveData.postValue(request)
            }, { _ -> updateUserGenderLiveData.postValue(null) })
        }
    }
}
