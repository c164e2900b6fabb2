/*
 * Tells plain-word and hashtag searches apart by string value.
 */
package jp.jaldavel.app.player.utils

enum class SearchWordType(
    val value: String,
) {
    WORDS("words"),
    HASH_TAG("hashtag"),
}
