/*
 * Runs the campaign coin purchase cell preview with its stored flags, lowest bit set; the flags it
 * is passed are unused.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class PreviewCampaignCoinPurchaseHistoryCellContent(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(it: Composer?, changed: Int) {
        previewCampaignCoinPurchaseHistoryCell(it, this.changed or 1)
    }
}
