/*
 * Contract for navigation targets, each identified by its route string.
 */
package jp.jaldavel.app.player.ui.compose

interface Destination {
    val route: String
}
