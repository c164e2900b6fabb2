/*
 * Callable for the dialog's cancel button that only sends the cancel-tap event for the channel it
 * was built with.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

/** ダイアログでキャンセルボタンを押したイベントを送信 */
internal class StayFreeTicketDialogCancelAction(private val item: Channel) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogCancelButton(item)
    }
}
