/*
 * Stateless no-op passed as onComplete for the pay-story order response.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * ペイストーリー注文 API で渡す、何もしないハンドラ。
 */
internal object OrdersPaystoryNoopHandler : Function0<Unit> {

    override fun invoke() = Unit
}
