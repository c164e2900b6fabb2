/*
 * Maps numeric error codes to string resource ids through two lookup tables filled once in the
 * singleton's init. SparseIntArray.get returns 0 for a missing key, so 0 is treated as no entry
 * and each lookup then falls back to a default string.
 */
package jp.jaldavel.app.player.utils

import android.util.SparseIntArray
import jp.jaldavel.app.player.R

class ErrorMessage {
    companion object {
        //error details code
        const val SIGN_IN_PROCESSING_ERROR = 1000
        const val SIGN_UP_PROCESSING_ERROR = 1002

        const val UNKNOWN_VALUE = 707
        const val ERROR_CONNECT_SERVER = 1003

        const val UN_AUTHORIZED = 401
        const val FORBIDDEN = 403
        const val DATA_NOT_FOUND = 404
        const val INVALID_PARAMETER = 422
        const val SERVICE_UNAVAILABLE = 503
        const val ALREADY_EXISTS_VALUE = 409

        @JvmStatic
        val instance:    ErrorMessage
            get() = ErrorMessageInstance.INSTANCE
    }

    /**
     * Holds the single instance returned by the companion's instance property.
     */
    object ErrorMessageInstance {
        val INSTANCE = ErrorMessage()
    }

    private val errorDetailsArray = SparseIntArray()
    private val errorStatusArray = SparseIntArray()

    init {
        errorDetailsArray.put(UNKNOWN_VALUE, R.string.error_unknown_value)
        errorDetailsArray.put(ERROR_CONNECT_SERVER, R.string.error_connect_server)
        errorDetailsArray.put(UN_AUTHORIZED, R.string.message_invalid_token)
        errorDetailsArray.put(DATA_NOT_FOUND, R.string.error_connect_server)
        errorDetailsArray.put(INVALID_PARAMETER, R.string.error_connect_server)

        errorStatusArray.put(ALREADY_EXISTS_VALUE, R.string.error_connect_server)
        errorStatusArray.put(FORBIDDEN, R.string.error_connect_server)
        errorStatusArray.put(INVALID_PARAMETER, R.string.error_connect_server)
        errorStatusArray.put(DATA_NOT_FOUND, R.string.error_connect_server)
        errorStatusArray.put(SERVICE_UNAVAILABLE, R.string.error_unknown_value)
    }

    fun getMessageByDetailsCode(detailsCode: Int):Int{
        // Example: details code 404 gives error_connect_server, while 1000 has no entry in this
        // table and gives R.string.blank.
        return if (errorDetailsArray.get(detailsCode) != 0) errorDetailsArray.get(detailsCode) else R.string.blank
    }

    fun getMessageByStatusCode(statusCode: Int):Int{
        return when {
            errorStatusArray.get(statusCode)!= 0 -> errorStatusArray.get(statusCode)
            // Unlisted codes fall through by range: 502 is 5xx and gives error_unknown_value; 200
            // or 600 lie outside 100–199 and 300–499 and also give it; 401 is not in this table
            // and reaches else, giving error_connect_server.
            statusCode in 500..599 -> R.string.error_unknown_value
            (statusCode !in 100..199) && (statusCode !in 300..499) -> R.string.error_unknown_value
            else -> R.string.error_connect_server
        }
    }

}
