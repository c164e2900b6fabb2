/*
 * Stateless singleton (Throwable) -> Unit callback whose invocation always returns Unit.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

// Errors are ignored.
internal object AddSubscriptionsErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
