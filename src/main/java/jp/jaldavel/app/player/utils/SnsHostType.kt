/*
 * Maps each social network entry to the host name string it carries.
 */
package jp.jaldavel.app.player.utils

enum class SnsHostType(
    val value: String,
) {
    FACEBOOK("facebook.com"),
    TWITTER("twitter.com"),
    INSTAGRAM("instagram.com"),
    LINE("line.me"),
    LANDING_LINE("landing.lineml.jp"),
}
