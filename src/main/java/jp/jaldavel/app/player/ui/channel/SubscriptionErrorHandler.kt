/*
 * An error handler that drops every throwable it receives.
 */
package jp.jaldavel.app.player.ui.channel

internal object SubscriptionErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // エラーは無視する
    }
}
