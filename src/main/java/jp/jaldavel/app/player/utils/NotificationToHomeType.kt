/*
 * Pairs each notification type string with an integer code.
 */
package jp.jaldavel.app.player.utils

/** 通知を通してホームから各ページに遷移する場合の通知の種類 */
enum class NotificationToHomeType(val type: String, val value: Int) {
    STAY_FREE_TICKET_DISTRIBUTION_PUSH("stay_free_ticket_distribution_push", 9)
}
