/*
 * Function object for the PGC zero-yen plus dialog's cancel button; invoking it only logs a
 * Firebase tap event.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class PgcZeroYenCancelAction(
    private val channel: Channel,
) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogCancelButton(channel = channel)
    }
}
