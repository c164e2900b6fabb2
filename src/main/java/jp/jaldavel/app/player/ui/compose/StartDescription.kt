/*
 * Singleton navigation destination whose route is the literal string startdescription.
 */
package jp.jaldavel.app.player.ui.compose

object StartDescription:Destination {
    override val route: String = "startdescription"
}
