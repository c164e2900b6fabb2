/*
 * When invoked, sends the follow dialog's cancel-button tap event for the held channel through
 * FirebaseUtil and does nothing else.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class CancelFollowAction(
    private val item: Channel
) : () -> Unit {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcFollowDialogCancelButton(item)
    }
}
