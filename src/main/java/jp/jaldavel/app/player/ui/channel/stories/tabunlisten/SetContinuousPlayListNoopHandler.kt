/*
 * Stateless no-op Function0 for the continuous play list setup.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * 連続再生リスト設定時に渡す、何もしないハンドラ。
 */
internal object SetContinuousPlayListNoopHandler : Function0<Unit> {

    override fun invoke() = Unit
}
