/*
 * Throwable holding an optional status code; getMessage turns a code into a string resource ID
 * through the shared ErrorMessage tables.
 */
package jp.jaldavel.app.player.data.api.utils

class ErrorResponse (val errorCodeStatus: Int? = null) : Throwable() {

    private val errorMessage: ErrorMessage by lazy { ErrorMessage.getInstance() }

    override var message: String? = null

    fun getMessage(detailsCode: Int? = null): Int? {
        return when {
            // A details code wins over errorCodeStatus; with neither, the result is null.
            detailsCode != null -> return errorMessage.getMessageByDetailsCode(detailsCode)
            errorCodeStatus != null -> return errorMessage.getMessageByStatusCode(errorCodeStatus)
            else -> null
        }
    }
}
