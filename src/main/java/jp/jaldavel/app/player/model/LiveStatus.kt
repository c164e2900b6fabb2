/*
 * Lists the live states, each paired with its wire string in value.
 */
package jp.jaldavel.app.player.model

enum class LiveStatus(val value: String) {
   RESERVED("reserved"),
    ON_AIR ("on_air"),
    ENDED("ended"),
    CANCELED("canceled"),
    NONE("none")
}
