/*
 * Callback that only logs an analytics event for a cancel tap on the channel's play dialog.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class OnItemTapPlayDialogCancelAction(private val item: Channel) : Function0<Unit> {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcDialogCancelButton(item)
    }
}
