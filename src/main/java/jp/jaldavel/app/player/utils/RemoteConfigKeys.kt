/*
 * Names remote config keys, each entry carrying the key string it reads.
 */
package jp.jaldavel.app.player.utils

enum class RemoteConfigKeys(
    val value: String,
) {
    MINIMUM_BUILD("minimum_build"),
    PLAYER_MENU_FAQ_LINK("player_menu_faq_link"),
    PLAYER_FOLLOW_TAB_COACH_MARK_TEST("player_follow_tab_coach_mark_test"),
}
