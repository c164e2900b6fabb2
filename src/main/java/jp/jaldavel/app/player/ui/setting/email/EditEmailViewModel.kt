/*
 * Checks a new email and sends it to the account repository, reporting every outcome as a string
 * resource ID. The checks run in order (blank, longer than 64 characters, bad format), and the
 * first failure stops the save. Errors go to emailValidateLiveData, and the confirmation message
 * for success goes to updateEmailLiveData.
 */
package jp.jaldavel.app.player.ui.setting.email

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.UpdateEmailRequest
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.isEmailValid

class EditEmailViewModel(
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Null means no error to show; otherwise it holds the string resource of the message.
     */
    val emailValidateLiveData = MutableLiveData<Int?>()
    val updateEmailLiveData = MutableLiveData<Int>()

    fun updateEmail(newEmail: String) {
        // Cleared first so the previous error is removed before the new checks run.
        emailValidateLiveData.value = null
        if (newEmail.isBlank()) {
            emailValidateLiveData.value = R.string.email_address_after_change_is_required
            return
        }
        // A 65-character address fails here, before the format check runs.
        if (newEmail.length > 64) {
            emailValidateLiveData.value = R.string.please_enter_email_address_within_64_chars
            return
        }
        if (!newEmail.isEmailValid()) {
            emailValidateLiveData.value = R.string.please_enter_the_correct_email_address
            return
        }

        accountRepository.updateEmail(UpdateEmailRequest(newEmail)) {
            // Success posts the confirmation message. Only a 409 (the address is taken) is
            // reported as the already-registered error; any other failure shows its own message.
            handleApiDefault(it, {
                updateEmailLiveData.value = R.string.email_send_success
            }, { error ->
                emailValidateLiveData.value = if (error?.errorCodeStatus == 409) {
                    R.string.your_email_address_is_already_registered
                } else {
                    // A null error has no status and no message, so it falls back to the
                    // server-connection error.
                    error?.getMessage() ?: R.string.error_connect_server
                }
            })
        }
    }
}
