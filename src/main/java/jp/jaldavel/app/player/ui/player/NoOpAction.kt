/*
 * A zero-argument action that does nothing, for callers that need a callback.
 */
package jp.jaldavel.app.player.ui.player

object NoOpAction : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() { }
}
