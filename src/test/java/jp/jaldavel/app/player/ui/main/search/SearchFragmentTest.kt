/*
 * Drives the search tab of a signed-in MainActivity against ApiServerRule's server. It types a
 * query into the search box and fires the keyboard's search action, then waits on the view model's
 * LiveData and the tag groups. The first test checks what the tab loads by itself and one channel
 * search. The second walks through an empty query, a query with no channel match, a hashtag query
 * and clearing the history, reading the history UserPreference keeps after each step.
 */
package jp.jaldavel.app.player.ui.main.search

import android.view.inputmethod.EditorInfo
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Setting the text alone searches nothing; the IME_ACTION_SEARCH editor action is what submits
     * the query here, as the keyboard's search key would.
     */
    private fun SearchFragment.search(text: String) {
        binding.edtInputSearch.setText(text)
        binding.edtInputSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchTabLoadsCategoriesAndHashtagsThenFindsChannelsAndStories() {
        val search = signedInMain().openTab<SearchFragment>(R.id.tab_search)
        val b = search.binding
        // only ビジネス has a subcategory with channels
        waitUntil { b.rvFindByCategory.adapter?.itemCount == 1 && b.tagGroupRecommendHashTags.tags.isNotEmpty() }
        assertEquals(listOf("#朝活", "#年末特集"), b.tagGroupRecommendHashTags.tags.toList())
        waitUntil { b.tagGroupPopularHashTag.tags.isNotEmpty() }

        search.search("ラジオ")
        // Both results are awaited because one keyword fills channels and stories separately, each
        // arriving when its own API call answers on another thread.
        waitUntil { search.viewModel.channelsLiveData.value != null && search.viewModel.storiesLiveData.value != null }
        assertEquals(listOf("yamada-radio"), search.viewModel.channelsLiveData.value!!.channels.map { it.viewId })
        assertEquals(1, b.rvSearchChannel.adapter!!.itemCount)
        // The submitted word is kept in the search history, here as a one-item list.
        assertEquals(listOf("ラジオ"), koinGet<UserPreference>().getSearchHistory())
    }

    @Test
    fun emptyNoMatchAndHashtagQueriesAndClearingHistory() {
        val search = signedInMain().openTab<SearchFragment>(R.id.tab_search)
        val vm = search.viewModel
        // an empty query is ignored: nothing searched, nothing kept
        search.search("")
        // Only the looper is idled, not waitUntil, because nothing is expected to change and there
        // is no condition to wait for.
        shadowIdle()
        assertEquals(null, vm.keywordSearchLiveData.value)
        assertTrue(koinGet<UserPreference>().getSearchHistory().isNullOrEmpty())

        // no channel matches: the popular words are offered instead
        search.search("存在しない言葉")
        waitUntil { search.binding.tagGroupSearch.tags.isNotEmpty() }
        assertEquals(true, vm.isEmptySearchResultChannel.get())
        assertEquals(listOf("ニュース", "ミステリー", "起業"), search.binding.tagGroupSearch.tags.toList())

        // a hashtag searches stories only
        search.search("#ミステリー")
        waitUntil { vm.storiesLiveData.value?.channels?.isNotEmpty() == true }
        assertTrue(vm.storiesLiveData.value!!.channels.all { it.viewId == "mystery-works" })
        assertEquals(true, vm.isEmptySearchResultChannel.get())
        // Newest first: the hashtag query comes before the earlier no-match word, and the empty
        // query was never stored.
        assertEquals(listOf("#ミステリー", "存在しない言葉"), koinGet<UserPreference>().getSearchHistory())

        vm.clearSearchHistories()
        assertTrue(koinGet<UserPreference>().getSearchHistory().isNullOrEmpty())
    }

    private fun shadowIdle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
