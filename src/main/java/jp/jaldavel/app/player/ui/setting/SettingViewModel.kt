/*
 * Drives settings state by fetching the account, posting it to accountLiveData, storing it in
 * UserPreference, then fetching the profile by the account's viewId and saving it only to
 * preferences. If the account request fails, the stored account JSON is posted instead.
 * getUserProfile posts whatever profile preferences currently hold.
 */
package jp.jaldavel.app.player.ui.setting

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class SettingViewModel(
    val accountRepository: AccountRepository,
    val userRepository: UserRepository,
    val userPrefer: UserPreference,
) : BaseViewModel() {

  val userLiveData = MutableLiveData<User>()
  val accountLiveData = MutableLiveData<Account>()
  val isNeededSaveChange = MutableLiveData(false)
  val isLoadingData = ObservableBoolean(false)

  fun getAccountInfo() {
    isLoadingData.set(true)
    accountRepository.getInfoAccount {
      handleApiDefault(it, { result ->
        isLoadingData.set(false)
        if (result != null) {
          accountLiveData.postValue(result)
          saveAccountInfo(result)
          // The profile fetch runs only after a non-null account arrives, and its empty error
          // callback leaves the stored profile unchanged.
          getUser(result.viewId)
        }
      }, {
        // Fall back to the locally stored account when the request fails
        isLoadingData.set(false)
        getAccountInfoLocal()
      })
    }
  }

  private fun getAccountInfoLocal() {
    val accountInfo = userPrefer.accountInfo
    // Malformed stored JSON becomes null, and that null is still posted, so observers must handle
    // a missing account.
    val account = try {
      Gson().fromJson(accountInfo, Account::class.java)
    } catch (e: JsonSyntaxException) {
      null
    }
    accountLiveData.postValue(account)
  }

  internal fun getUser(id: String) {
    userRepository.getProfileUser(id) {
      handleApiDefault(it, { user ->
        userPrefer.saveUserProfile(user)
      }, {})
    }
  }

  fun getUserProfile() {
    userLiveData.postValue(userPrefer.userData)
  }

  fun saveAccountInfo(info: Account?) {
    userPrefer.saveAccountInfo(info)
  }
}
