/*
 * Stateless no-op passed as onComplete for the pay-story plan response.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

/**
 * ペイストーリー注文プラン取得 API で渡す、何もしないハンドラ。
 */
internal object OrdersPaystoryPlanNoopHandler : Function0<Unit> {

    override fun invoke() = Unit
}
