package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * Cancel handler for the dialog: only logs the tap and changes no state.
 */
class OnItemTapPlayDialogCancelAction(
    private val item: Channel
) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusDialogCancelButton(item)
    }
}
