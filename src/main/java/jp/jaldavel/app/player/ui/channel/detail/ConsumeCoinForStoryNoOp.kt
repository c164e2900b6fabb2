/*
 * A () -> Unit that does nothing, for callers that need a callback.
 */
package jp.jaldavel.app.player.ui.channel.detail

/**
 * consumeCoinForStory内で使う何もしない処理
 */
internal object ConsumeCoinForStoryNoOp : () -> Unit {

    override fun invoke() {
        // 何もしない
    }
}
