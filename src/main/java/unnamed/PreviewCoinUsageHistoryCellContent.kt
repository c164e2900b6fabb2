/*
 * Runs the coin usage cell preview using its stored flags with the lowest bit set, not the flags
 * it is passed.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class PreviewCoinUsageHistoryCellContent(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(it: Composer?, changed: Int) {
        previewCoinUsageHistoryCell(it, this.changed or 1)
    }
}
