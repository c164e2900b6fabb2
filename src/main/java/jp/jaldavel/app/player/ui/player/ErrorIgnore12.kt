/*
 * Error callback that takes a Throwable and discards it without any effect.
 */
package jp.jaldavel.app.player.ui.player

object ErrorIgnore12 : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) { }
}
