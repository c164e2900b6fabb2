/*
 * Names the numeric outcomes of an RTM login: 0 is success, 1 to 10 and 101 are specific errors,
 * and 9999 is the fallback.
 */
package jp.jaldavel.app.shared.agora

enum class RtmLoginResultCode(val detailCode: Int) {
    LOGIN_OK(0),
    LOGIN_ERR_UNKNOWN(1),
    LOGIN_ERR_REJECTED(2),
    LOGIN_ERR_INVALID_ARGUMENT(3),
    LOGIN_ERR_INVALID_APP_ID(4),
    LOGIN_ERR_INVALID_TOKEN(5),
    LOGIN_ERR_TOKEN_EXPIRED(6),
    LOGIN_ERR_NOT_AUTHORIZED(7),
    LOGIN_ERR_ALREADY_LOGIN(8),
    LOGIN_ERR_TIMEOUT(9),
    LOGIN_ERR_TOO_OFTEN(10),
    LOGIN_ERR_NOT_INITIALIZED(101),
    LOGIN_ERR_OTHER(9999)
    ;

    companion object {
        /**
         * Each unmatched code, for example 11, yields LOGIN_ERR_OTHER, just as 9999 does.
         */
        fun fromDetailCode(detailCode: Int): RtmLoginResultCode {
            return values().firstOrNull { it.detailCode == detailCode } ?: LOGIN_ERR_OTHER
        }
    }
}
