/*
 * Declares the three state flows and the three load calls that a works list view model exposes to
 * its screen.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import kotlinx.coroutines.flow.StateFlow

interface WorkListViewModelInterface {
    fun firstLoad(sectionValue: String, sectionType: String)

    val uiState: StateFlow<WorkListUiState>
    val isRefreshing: StateFlow<Boolean>
    val isAbleLoadMore: StateFlow<Boolean>

    fun loadMore()

    fun refresh()
}
