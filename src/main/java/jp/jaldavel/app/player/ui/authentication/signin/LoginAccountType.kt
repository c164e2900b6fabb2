/*
 * Pairs each social sign-in provider with its lowercase type string.
 */
package jp.jaldavel.app.player.ui.authentication.signin

enum class LoginAccountType(val type: String) {
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    APPLE("apple"),
    LINE("line")
}
