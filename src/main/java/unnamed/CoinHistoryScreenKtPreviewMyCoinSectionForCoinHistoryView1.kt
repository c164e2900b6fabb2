package unnamed

// No-op callback handed to the preview.
internal class CoinHistoryScreenKtPreviewMyCoinSectionForCoinHistoryView1 : () -> Unit {

    override fun invoke() {
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = CoinHistoryScreenKtPreviewMyCoinSectionForCoinHistoryView1()
    }
}
