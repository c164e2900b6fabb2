/*
 * Maps numeric results of an RTM channel join to named entries: 0 is success, 1 to 8 and 101 to
 * 102 are specific errors, and 9999 is the catch-all.
 */
package jp.jaldavel.app.shared.agora

enum class RtmJoinResultCode(val detailCode: Int) {
    JOIN_CHANNEL_ERR_OK(0),
    JOIN_CHANNEL_ERR_FAILURE(1),
    JOIN_CHANNEL_ERR_REJECTED(2),
    JOIN_CHANNEL_ERR_INVALID_ARGUMENT(3),
    JOIN_CHANNEL_TIMEOUT(4),
    JOIN_CHANNEL_ERR_EXCEED_LIMIT(5),
    JOIN_CHANNEL_ERR_ALREADY_JOINED(6),
    JOIN_CHANNEL_ERR_TOO_OFTEN(7),
    JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN(8),
    JOIN_CHANNEL_ERR_NOT_INITIALIZED(101),
    JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN(102),
    JOIN_ERR_OTHER(9999),
    ;

    companion object {
        /**
         * Unknown codes such as 9 or 100 return JOIN_ERR_OTHER, the same entry that 9999 returns.
         */
        fun fromDetailCode(detailCode: Int): RtmJoinResultCode {
            return values().firstOrNull { it.detailCode == detailCode } ?: JOIN_ERR_OTHER
        }
    }
}
