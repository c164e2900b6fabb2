/*
 * Pairs each consume result with an integer code; LOADING and OTHER_ERROR carry 0 and 999, which
 * are not HTTP statuses.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

enum class ConsumeResponseStatus(val responseCode: Int) {
    LOADING(0),

    //200
    SUCCESS(200),

    //400
    INVALID_INPUT(400),

    //403
    PURCHASE_UPPER_LIMIT(403),

    //409
    ALREADY_CONSUMED(409),

    //500
    INTERNAL_SERVER_ERROR(500),

    OTHER_ERROR(999),
}
