package jp.jaldavel.app.player.model

/**
 * The values of an account's sex as the API reads and writes them.
 */
enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    OTHER("other"),
    UNKNOWN("unknown")
}
