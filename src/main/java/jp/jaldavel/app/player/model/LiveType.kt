/*
 * Lists the live kinds, each paired with its string in value.
 */
package jp.jaldavel.app.player.model

enum class LiveType(val value: String) {
     REGULAR ("regular"),
     PREMIUM ("premium"),
     UNKNOWN("unknown")
}
