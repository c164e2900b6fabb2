/*
 * Singleton navigation destination whose route is the literal string dialog.
 */
package jp.jaldavel.app.player.ui.compose

object Dialog: Destination {
    override val route: String = "dialog"
}
