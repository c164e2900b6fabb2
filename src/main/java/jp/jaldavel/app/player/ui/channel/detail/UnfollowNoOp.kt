/*
 * A () -> Unit that does nothing, used alongside the unfollow action.
 */
package jp.jaldavel.app.player.ui.channel.detail

/**
 * フォロー解除処理と並べて使う何もしない処理
 */
internal object UnfollowNoOp : () -> Unit {

    override fun invoke() {
        // 何もしない
    }
}
