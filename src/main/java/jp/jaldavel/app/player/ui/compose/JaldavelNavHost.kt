/*
 * Navigates to a route after popping up to and including the start destination, reusing a top copy
 * and restoring state.
 */
package jp.jaldavel.app.player.ui.compose

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

fun NavController.navigateSingleTopTo(route: String) =
    this.navigate(route) {
        popUpTo(graph.findStartDestination().id) {
            inclusive = true
        }
        launchSingleTop = true
        restoreState = true
    }
