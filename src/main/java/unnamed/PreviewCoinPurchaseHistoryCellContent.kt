/*
 * Runs the coin purchase cell preview, passing its stored flags with the lowest bit set and
 * ignoring the flags it is given.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class PreviewCoinPurchaseHistoryCellContent(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(it: Composer?, changed: Int) {
        previewCoinPurchaseHistoryCell(it, this.changed or 1)
    }
}
