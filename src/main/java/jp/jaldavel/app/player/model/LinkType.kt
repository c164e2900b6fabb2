/*
 * Pairs each link kind with the lowercase string used for it in data, from none through
 * live_reservation.
 */
package jp.jaldavel.app.player.model

enum class LinkType(val value: String) {
    LINK_TYPE_NOME("none"),
    LINK_TYPE_CHANNEL("channel"),
    LINK_TYPE_STORY("story"),
    LINK_TYPE_COMMENT("comment"),
    LINK_TYPE_WEB_VIEW("webview"),
    LINK_TYPE_BROWSER("browser"),
    LINK_TYPE_LIVE("live"),
    LINK_TYPE_LIVE_RESERVATION("live_reservation")
}
