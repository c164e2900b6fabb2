/*
 * Maps numeric error codes to string resource IDs through two SparseIntArray tables, one for
 * detail codes and one for HTTP status codes, both filled once in init. One shared instance is
 * reached through getInstance. Missing codes fall back to a default because SparseIntArray returns
 * 0 for absent keys, and resource IDs are never 0.
 */
package jp.jaldavel.app.player.data.api.utils

import android.util.SparseIntArray
import jp.jaldavel.app.player.R

class ErrorMessage {

    companion object {

        @JvmStatic
        fun getInstance(): ErrorMessage = ErrorMessageInstance.INSTANCE

        const val UNKNOWN_VALUE = 707
        const val SIGN_IN_PROCESSING_ERROR = 1000
        const val ERROR_CONNECT_SERVER = 1003
        const val SIGN_UP_PROCESSING_ERROR = 1002
        const val UN_AUTHORIZED = 401
        const val INVALID_PARAMETER = 422
        const val ALREADY_EXISTS_VALUE = 409
        const val FORBIDDEN = 403
        const val DATA_NOT_FOUND = 404

        const val SERVICE_UNAVAILABLE = 503
    }

    /**
     * The object is initialized on first access, so only one ErrorMessage is built and its tables
     * are filled once.
     */
    object ErrorMessageInstance {
        val INSTANCE = ErrorMessage()
    }

    /**
     * Keyed by code, valued by string resource ID; a stored 0 would read the same as an absent
     * key.
     */
    private val errorDetailsArray = SparseIntArray()
    private val errorStatusArray = SparseIntArray()

    init {

        errorDetailsArray.put(
            UNKNOWN_VALUE,
            R.string.error_unknown_value
        )

        errorDetailsArray.put(
            ERROR_CONNECT_SERVER,
            R.string.error_connect_server
        )

        errorDetailsArray.put(
            UN_AUTHORIZED,
            R.string.message_invalid_token,
        )

        // 404 and 422 also appear in errorStatusArray, so they resolve through either lookup.
        errorDetailsArray.put(DATA_NOT_FOUND, R.string.error_connect_server)

        errorDetailsArray.put(INVALID_PARAMETER, R.string.error_connect_server)

        /**
         *  Err http status Message
         * */
        errorStatusArray.put(
            ALREADY_EXISTS_VALUE,
            R.string.error_connect_server
        ) // 409
        errorStatusArray.put(FORBIDDEN, R.string.error_connect_server)

        errorStatusArray.put(
            INVALID_PARAMETER,
            R.string.error_connect_server
        ) // 422

        errorStatusArray.put(DATA_NOT_FOUND, R.string.error_connect_server) // 404

        errorStatusArray.put(SERVICE_UNAVAILABLE, R.string.error_unknown_value) // 503

    }


    fun getMessageByDetailsCode(detailsCode: Int): Int {
        // Example: 401 gives message_invalid_token, while 500 is absent, reads as 0 and gives
        // R.string.blank.
        return if (errorDetailsArray[detailsCode] != 0) errorDetailsArray[detailsCode] else R.string.blank
    }

    fun getMessageByStatusCode(statusCode: Int): Int {

        // Example: 409 gives error_connect_server, while 401 is only in the details table, so it
        // falls back to error_unknown_value.
        return if (errorStatusArray[statusCode] != 0) errorStatusArray[statusCode] else R.string.error_unknown_value
    }


}
