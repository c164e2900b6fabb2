/*
 * Clears the search history by posting an empty list to the observed LiveData and saving an empty
 * list.
 */
package jp.jaldavel.app.player.ui.main.search

internal class SearchHistoryClearAction(
    private val fragment: SearchFragment,
) : () -> Unit {
    override fun invoke() {
        // postValue delivers on the main thread later, not immediately.
        fragment.viewModel.searchHistoryLiveData.postValue(arrayListOf())
        fragment.viewModel.saveSearchHistory(arrayListOf())
    }
}
