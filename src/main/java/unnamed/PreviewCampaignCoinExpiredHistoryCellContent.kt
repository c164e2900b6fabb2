/*
 * Runs the expired campaign coin cell preview with its stored flags, lowest bit set, ignoring the
 * flags it is passed.
 */
package unnamed

import androidx.compose.runtime.Composer

internal class PreviewCampaignCoinExpiredHistoryCellContent(
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(it: Composer?, changed: Int) {
        previewCampaignCoinExpiredHistoryCell(it, this.changed or 1)
    }
}
