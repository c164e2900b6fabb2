/*
 * Sends a birthday update to AccountRepository and reports the outcome through live data.
 * updateBirthdayLiveData gets true on success, errorMessage gets a string resource id on failure,
 * and birthdayObservable holds display text that the fragment sets.
 */
package jp.jaldavel.app.player.ui.setting.birthday

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import java.util.Date
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.formatDate
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.UpdateBirthdayRequest
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class BirthdayViewModel(private val accountRepository: AccountRepository) : BaseViewModel(){
    val updateBirthdayLiveData = MutableLiveData<Boolean>()

    /**
     * Null until a failure; afterwards it holds a string resource id.
     */
    val errorMessage = MutableLiveData<Int?>(null)

    val birthdayObservable = ObservableField<String>("")

    fun updateBirthday(currentDate: Date){
        // Formats the date as yyyy-MM-dd, e.g. 1990-04-15, the same pattern the fragment parses.
        val dateRequest = currentDate.formatDate("yyyy-MM-dd")
        val request = UpdateBirthdayRequest(dateRequest)
        // The repository callback result goes through handleApiDefault. postValue works from any
        // thread, and a failure without a message falls back to error_connect_server.
        accountRepository.updateBirthDay(request){
            it.handleApiDefault(
                onSuccess = {
                    updateBirthdayLiveData.postValue(true)
                },
                onFailed = {
                    errorMessage.postValue(it?.getMessage()?: R.string.error_connect_server)
                }
            )
        }
    }

}
