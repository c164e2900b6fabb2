/*
 * Holds the home screen's display state: notification count, entry points, keyed section lists,
 * the playing story and its progress, and the selected index.
 */
package jp.jaldavel.app.player.ui.main.home

import jp.jaldavel.app.player.ui.main.home.entrypoint.EntryPointItem
import jp.jaldavel.app.player.ui.main.home.section.Section

data class HomeUiState(
    val unreadNotificationCount: Long,

    val entryPoints: List<EntryPointItem>,
    val sections: Map<String, List<Section>>,

    val playingStoryId: String?,
    val playingProgress: Double?,

    val selectedPointIndex: Int,
)
