/*
 * Sends Firebase events for personality suggestions on the search screen: one batch when
 * suggestions are shown and one when a suggestion is tapped. Each method passes the list through
 * FirebaseUtil.separateEachParameter and sends one event per returned part, tagged with that
 * part's index. All events in a batch share one timestamp. The device UUID comes from the
 * fragment's user preference.
 */
package jp.jaldavel.app.player.ui.main.search

import jp.jaldavel.app.player.databinding.FragmentSearchBinding
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class SearchSuggestLogger(
    private val fragment: SearchFragment,
    private val binding: FragmentSearchBinding,
) : SearchLoggerInterface() {
    override fun sendImpsSuggestLog(suggestList: List<String>) {
        // Nothing is logged for an empty list.
        if (suggestList.isEmpty()) return
        val timeStamp = System.currentTimeMillis()
        // The count is taken over the whole list, not over each part.
        val allResultCount = suggestList.size
        // The typed query is read from the input field as each event is sent.
        FirebaseUtil.separateEachParameter(suggestList).forEachIndexed { index, suggestListEachParameter ->
            FirebaseUtil.sendEventLogSearchSuggest(
                fragment.userPreference.deviceUUID,
                binding.edtInputSearch.text.toString(),
                allResultCount,
                suggestListEachParameter,
                FirebaseUtil.SearchView.SEARCH,
                FirebaseUtil.SuggestType.PERSONALITY,
                index,
                timeStamp
            )
        }
    }

    override fun sendTapSuggestLog(
        position: Int,
        suggestList: List<String>
    ) {
        // Every event of this tap shares the same timestamp.
        val timeStamp = System.currentTimeMillis()
        // There is no empty check here. position must be a valid index into suggestList, because
        // the tapped item is read for every event.
        FirebaseUtil.separateEachParameter(suggestList).forEachIndexed { index, suggestListEachParameter ->
            FirebaseUtil.sendEventLogTapSuggest(
                fragment.userPreference.deviceUUID,
                suggestList[position],
                suggestListEachParameter,
                position,
                FirebaseUtil.SearchView.SEARCH,
                FirebaseUtil.SuggestType.PERSONALITY,
                index,
                timeStamp
            )
        }
    }
}
