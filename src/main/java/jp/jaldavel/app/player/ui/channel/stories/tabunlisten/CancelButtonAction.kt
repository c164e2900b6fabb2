/*
 * Dialog cancel callback that only logs one analytics event for the given channel and changes no
 * other state.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

class CancelButtonAction(
    private val item: Channel
) : () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
        FirebaseUtil.sendEventTapPgcDialogCancelButton(item)
    }
}
