package unnamed

import androidx.compose.runtime.Composer

// Restarts the preview composable with the captured change flags.
internal class CoinHistoryScreenKtPreviewConsumptionDeductionHistoryCell2(
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Ignores its flags argument and passes the captured flags on with the lowest bit set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        CoinHistoryScreenKt.previewConsumptionDeductionHistoryCell(composer, changed or 1)
    }
}
