/*
 * Checks input for two account flows, a password reset by email and a password change, and calls
 * AccountRepository only after the matching check passes. Check failures and server results are
 * exposed as string resource ids in LiveData, so the screen can show a message for each id, and
 * null clears an earlier error. The signed-in address check in validateEmail applies only once
 * userEmail holds a non-empty value. Server failures during a change are shown on the
 * current-password field.
 */
package jp.jaldavel.app.player.ui.setting.password

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.ResetPasswordRequest
import jp.jaldavel.app.player.data.api.request.UpdatePasswordRequest
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.isEmailValid
import jp.jaldavel.app.player.utils.isStringContainAlphanumericAndSymbol

class EditPasswordViewModel(private val accountRepository: AccountRepository) : BaseViewModel() {
    val validateCurrentPasswordLiveData = MutableLiveData<Int?>()
    val validateNewAndConfirmPasswordLiveData = MutableLiveData<Int?>()
    val validateEmailLiveData = MutableLiveData<Int?>()
    val updatePasswordLiveData = MutableLiveData<Int?>()
    val resetPasswordLiveData = MutableLiveData<Int>()
    val userEmail = MutableLiveData<String?>()

    private fun validateEmail(email: String): Boolean {
        // The previous error is cleared first, so a passing check leaves null for the observer.
        validateEmailLiveData.value = null
        when {
            email.isBlank() -> {
                validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
                return false
            }

            !email.isEmailValid() -> {
                validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
                return false
            }

            // A well-formed address longer than 64 characters is rejected here, for example one of
            // 65 characters.
            email.length > 64 -> {
                validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
                return false
            }

            // Only the email address of the signed-in user is accepted
            !userEmail.value.isNullOrEmpty() && userEmail.value != email -> {
                validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
                return false
            }

            else -> return true
        }
    }

    private fun validatePassword(
        password: String,
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        validateCurrentPasswordLiveData.value = null
        validateNewAndConfirmPasswordLiveData.value = null
        // Checks run in order and stop at the first failure, so one call sets at most one message;
        // an empty current password hides any problem with the new password.
        when {
            password.isEmpty() -> {
                validateCurrentPasswordLiveData.value = R.string.current_password_is_required
                return false
            }

            // Both ends of PASSWORD_RANGE are included: 8 and 32 characters pass, 7 or 33 fail. A
            // wrong length is reported as an incorrect current password, and no request is sent.
            password.length !in PASSWORD_RANGE -> {
                validateCurrentPasswordLiveData.value = R.string.your_current_password_is_incorrect
                return false
            }

            !password.isStringContainAlphanumericAndSymbol() -> {
                validateCurrentPasswordLiveData.value = R.string.your_current_password_is_incorrect
                return false
            }

            newPassword.isEmpty() -> {
                validateNewAndConfirmPasswordLiveData.value = R.string.new_password_is_required
                return false
            }

            newPassword.length !in PASSWORD_RANGE -> {
                validateNewAndConfirmPasswordLiveData.value =
                    R.string.enter_a_new_password_from_8_to_32_chars
                return false
            }

            !newPassword.isStringContainAlphanumericAndSymbol() -> {
                validateNewAndConfirmPasswordLiveData.value =
                    R.string.please_enter_a_new_password_with_half_width_alphanumeric_symbols
                return false
            }

            // A confirmation made only of spaces is reported as missing, not as a mismatch.
            confirmPassword.isBlank() -> {
                validateNewAndConfirmPasswordLiveData.value =
                    R.string.password_confirmation_is_required
                return false
            }

            // The comparison is exact and case-sensitive, so "Abc12345!" and "abc12345!" do not
            // match.
            newPassword != confirmPassword -> {
                validateNewAndConfirmPasswordLiveData.value =
                    R.string.password_confirmation_does_not_match_new_password
                return false
            }

            else -> return true
        }
    }

    fun resetPassword(email: String) {
        if (validateEmail(email)) {
            val data = ResetPasswordRequest(email)
            accountRepository.resetPassword(data) { resourceUserReset ->
                handleApiDefault(resourceUserReset, {
                    resetPasswordLiveData.value = R.string.message_forgot_password_success
                }, {
                    // Falls back to the connection error when the failure is null or carries no
                    // message id.
                    resetPasswordLiveData.value = it?.getMessage() ?: R.string.error_connect_server
                })
            }
        }
    }

    fun updatePassword(password: String, newPassword: String, confirmPassword: String) {
        if (validatePassword(password, newPassword, confirmPassword)) {
            // Only the current and new passwords are sent, because the confirmation was already
            // checked on the device.
            val request = UpdatePasswordRequest(password, newPassword)
            accountRepository.changePassWordAccount(request) { resource ->
                handleApiDefault(resource, {
                    updatePasswordLiveData.value = R.string.saved
                }, {
                    // Statuses 403 and 422 both show the incorrect-current-password message. Any
                    // other failure shows its own message or the connection error, on the same
                    // field.
                    when {
                        it?.errorCodeStatus == 403 -> validateCurrentPasswordLiveData.value =
                            R.string.your_current_password_is_incorrect
                        it?.errorCodeStatus == 422 -> validateCurrentPasswordLiveData.value =
                            R.string.your_current_password_is_incorrect
                        else -> validateCurrentPasswordLiveData.value =
                            it?.getMessage() ?: R.string.error_connect_server
                    }
                })
            }
        }
    }

    companion object {
        /**
         * The inclusive length bounds are shared by the current-password and new-password checks.
         */
        val PASSWORD_RANGE = 8..32
    }
}
