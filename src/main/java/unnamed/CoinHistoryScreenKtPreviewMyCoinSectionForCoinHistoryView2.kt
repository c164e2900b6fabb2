package unnamed

import androidx.compose.runtime.Composer

// Restarts the preview composable with the captured change flags.
internal class CoinHistoryScreenKtPreviewMyCoinSectionForCoinHistoryView2(
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Ignores its flags argument and forwards the captured flags with the lowest bit set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        CoinHistoryScreenKt.previewMyCoinSectionForCoinHistoryView(composer, changed or 1)
    }
}
