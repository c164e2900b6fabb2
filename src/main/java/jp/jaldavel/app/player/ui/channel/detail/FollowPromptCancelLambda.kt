/*
 * Cancel callback for the follow prompt dialog that sends a FirebaseUtil event carrying the
 * channel.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * フォローダイアログをキャンセルした時のイベント
 *
 * @property item フォローしようとした番組の状態
 */
internal class FollowPromptCancelLambda(
    private val item: Channel,
) : Function0<Unit> {
    override fun invoke() {
        FirebaseUtil.sendEventTapPgcFollowDialogCancelButton(item)
    }
}
