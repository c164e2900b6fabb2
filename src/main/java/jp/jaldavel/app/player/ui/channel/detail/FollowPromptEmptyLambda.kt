/*
 * A no-op callback for the follow prompt dialog.
 */
package jp.jaldavel.app.player.ui.channel.detail

/**
 * フォロー促しダイアログの空処理
 */
internal object FollowPromptEmptyLambda : Function0<Unit> {
    override fun invoke() {
        // 何もしない
    }
}
