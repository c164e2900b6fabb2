/*
 * Handles a tap on a suggested personality by searching for that name and then hiding the
 * keyboard.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.compose.runtime.State
import jp.jaldavel.app.core.utils.forceHideKeyboard

internal class PersonalitySuggestClickHandler(
    private val fragment: SearchFragment,
    private val suggestedPersonalityDelegate: State<List<String>>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The State is read at tap time, so the index refers to the current list and must lie
        // within it.
        fragment.viewModel.searchByKeyword(
            suggestedPersonalityDelegate.value.get(index),
            false
        )
        // This is skipped when the fragment has no activity.
        fragment.activity?.let { forceHideKeyboard(it) }
    }
}
