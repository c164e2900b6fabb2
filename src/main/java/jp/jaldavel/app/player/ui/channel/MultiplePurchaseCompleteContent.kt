package jp.jaldavel.app.player.ui.channel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import jp.jaldavel.app.player.ui.multiplepurchase.dialog.MultiplePurchaseCompleteDialog

class MultiplePurchaseCompleteContent(private val showDialog: Boolean, private val activity: ChannelActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked changed bits equal 2 and the composer is skipping, the whole group is
        // skipped and the dialog is not recomposed.
        if ((changed and 0x0000000b) != 2 ||
            !composer.skipping
        ) {
            // Trace start and end stay paired and run only while tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    -627777806,
                    changed,
                    -1,
                    "jp.jaldavel.app.player.ui.channel.ChannelActivity.onObserverListener.<anonymous>.<anonymous> (ChannelActivity.kt:1087)"
                )
            }
            // Nothing is composed when showDialog is false.
            if (showDialog) {
                MultiplePurchaseCompleteDialog(
                    onDismissRequest = MultiplePurchaseCompleteDismissAction(activity)
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
