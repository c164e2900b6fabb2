/*
 * Callback that only logs an analytics event for a cancel tap on the follow prompt for this
 * channel.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class OnItemTapPlayCancelAction(

    private val item: Channel
) : Function0<Unit> {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcFollowDialogCancelButton(item)
    }
}
