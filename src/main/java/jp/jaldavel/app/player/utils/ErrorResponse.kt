/*
 * A Throwable carrying an optional status code that is turned into a string resource id on
 * request. getMessage delegates to the shared ErrorMessage tables, while getSignInErrorMessage
 * builds its own sign-in tables on each call with login-specific texts; in both, a details code
 * argument takes precedence over the stored status.
 */
package jp.jaldavel.app.player.utils

import android.util.SparseIntArray
import jp.jaldavel.app.player.R

class ErrorResponse(val errorCodeStatus: Int? = null) : Throwable(){

    private val errorMessage by lazy { ErrorMessage.instance }

    /**
     * Settable and null by default, so the exception carries no text unless a caller assigns one.
     */
    override var message: String? = null

    fun getSignInErrorMessage(integer: Int? = null):Int?{
        val errorDetailsArray = SparseIntArray()
        val errorStatusArray = SparseIntArray()
        errorDetailsArray.put(ErrorMessage.UNKNOWN_VALUE, R.string.error_unknown_value)
        errorDetailsArray.put(ErrorMessage.ERROR_CONNECT_SERVER, R.string.error_connect_server)
        errorDetailsArray.put(ErrorMessage.UN_AUTHORIZED, R.string.message_invalid_token)
        errorDetailsArray.put(ErrorMessage.DATA_NOT_FOUND, R.string.error_connect_server)
        errorDetailsArray.put(ErrorMessage.INVALID_PARAMETER, R.string.error_connect_server)
        errorDetailsArray.put(ErrorMessage.SIGN_UP_PROCESSING_ERROR, R.string.an_error_occurred_during_user_registration)
        errorDetailsArray.put(ErrorMessage.SIGN_IN_PROCESSING_ERROR, R.string.an_error_occurred_during_login_processing)

        errorStatusArray.put(ErrorMessage.ALREADY_EXISTS_VALUE, R.string.this_email_has_already_been_registered)
        errorStatusArray.put(ErrorMessage.UN_AUTHORIZED, R.string.sign_in_incorrect_email_or_password)
        errorStatusArray.put(ErrorMessage.INVALID_PARAMETER, R.string.sign_in_incorrect_email_or_password)
        errorStatusArray.put(ErrorMessage.DATA_NOT_FOUND, R.string.sign_in_unregistered_email_address)
        return when {
            integer!= null -> {
                when {
                    // An unknown details code falls back to error_connect_server here, whereas
                    // ErrorMessage returns blank for it.
                    errorDetailsArray.get(integer.toInt()) != 0 -> errorDetailsArray.get(integer.toInt())
                    else -> R.string.error_connect_server
                }
            }
            errorCodeStatus!= null -> when {
                // Yields the table entry only for a listed status outside 5xx: 409 gives
                // this_email_has_already_been_registered, while 403 or 503 give null.
                !((errorCodeStatus in 500..599) || errorStatusArray.get(errorCodeStatus) == 0) -> {
                    errorStatusArray.get(errorCodeStatus)
                }
                else -> null
            }
            else -> null
        }
    }

    fun getMessage(integer: Int? = null): Int?{
        return when {
            integer != null -> errorMessage.getMessageByDetailsCode(integer.toInt())
            errorCodeStatus != null -> errorMessage.getMessageByStatusCode(errorCodeStatus)
            else -> null
        }
    }
}
