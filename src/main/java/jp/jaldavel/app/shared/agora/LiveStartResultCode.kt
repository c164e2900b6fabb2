/*
 * Failure codes 1 to 4 for a live start: token, RTM login, RTM join, RTC channel join.
 */
package jp.jaldavel.app.shared.agora

enum class LiveStartResultCode(val value: Int) {
    ERR_GENERATE_TOKEN(1),
    ERR_RTM_LOGIN(2),
    ERR_RTM_JOIN(3),
    ERE_RTC_JOIN_CHANNEL(4)
}
