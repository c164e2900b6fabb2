/*
 * Validates an email address, then asks the repository to inquire about a login for it, reporting
 * results through three LiveData fields. Validation and request errors are posted as string
 * resource ids, and a successful response body is posted unchanged.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.InquireLoginRequest
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.isEmailValid
import okhttp3.ResponseBody

class TutorialSignInViewModel(private val authenticationRepository: AuthenticationRepository) :
    BaseViewModel() {

    val validateEmailLiveData: MutableLiveData<Int> = MutableLiveData()
    val sendEmailSuccessLiveDate: MutableLiveData<ResponseBody> = MutableLiveData()
    val sendEmailErrorLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Stops before any request when validation fails, since validateEmail has already posted the
     * reason.
     */
    fun sendEmail(email: String) {
        if (!validateEmail(email)) {
            return
        }
        val inquireLoginBody = InquireLoginRequest(email)
        authenticationRepository.inquireLoginJaldavelId(inquireLoginBody) {
            // Every error maps to the same not-registered message, whatever its cause.
            it.handleApiDefault(onSuccess = { response ->
                sendEmailSuccessLiveDate.value = response
            }, onError = { _ ->
                sendEmailErrorLiveData.value = R.string.email_is_not_registered
            })
        }
    }

    fun validateEmail(email: String): Boolean {
        when {
            !isEmailValid(email) -> {
                validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
                return false
            }
            // Format is checked before length, so a well-formed 70-character address reaches this
            // branch and gets the 64-character message, while exactly 64 characters passes.
            email.length > 64 -> {
                validateEmailLiveData.value = R.string.please_enter_email_address_within_64_chars
                return false
            }
            else -> return true
        }
    }
}
