/*
 * Draws one row of a lazy episode list: it looks up the row's item by index and reads the selected
 * episodes from the UI state. It passes both to MultipleBuyStoryItem, with checkbox callbacks that
 * add or remove the episode through the view model.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData

class ItemContent(
    private val items: List<Any>,
    private val episodeDataUiState: State<StoryMultiplePurchaseListUiState>,
    private val viewModel: MultiplePurchaseListViewModel
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if (changed and 0b1110 == 0) {
            // Example: with changed 0 and an unchanged scope, dirty becomes 0b0010; a changed
            // scope gives 0b0100.
            dirty = changed or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if (changed and 0b1110000 == 0) {
            // The index works the same way in bits 4 to 6: an unchanged index adds 0b10000, a
            // changed one 0b100000.
            dirty = dirty or if (composer.changed(index)) 0b100000 else 0b10000
        }
        // Skip when neither the scope nor the index has changed
        if (dirty and 0b1011011011 == 0b10010010 && composer.skipping) {
            // Lets the composer keep this row's earlier output instead of running the body again.
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
            )
        }
        // The cast throws ClassCastException if the item at index is not
        // MultiplePurchaseEpisodeViewData, and reading the state value here makes the row follow
        // changes to the selection.
        MultipleBuyStoryItem(
            multiplePurchaseEpisodeViewData = items.get(index = index) as MultiplePurchaseEpisodeViewData,
            selectedEpisodeList = episodeDataUiState.value.selectedEpisodesList,
            onClickCheckBox = {
                viewModel.addSelectedEpisode(data = it)
            },
            onUnClickCheckBox = {
                viewModel.removeSelectedEpisode(data = it)
            },
            composer = composer,
            changed = 72
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
