package jp.jaldavel.app.player.ui.main

/**
 * Being an object, this one error callback is shared by every caller that takes a (Throwable) ->
 * Unit.
 */
internal object AddSubscriptionsErrorHandler : (Throwable) -> Unit {
    // Errors from the subscription are ignored
    override fun invoke(e: Throwable) {
    }
}
