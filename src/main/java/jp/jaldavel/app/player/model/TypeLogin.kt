package jp.jaldavel.app.player.model

/**
 * value is the lowercase string form and differs from the constant name, e.g. VOICYID vs jaldavel_id.
 */
enum class TypeLogin(val value: String) {
    VOICYID("jaldavel_id"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    GOOGLE("google"),
    APPLE("apple"),
    LINE("line")
}
