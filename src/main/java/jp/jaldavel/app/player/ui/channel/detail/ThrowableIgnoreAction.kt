/*
 * Supplies one shared error callback that accepts any Throwable and discards it.
 */
package jp.jaldavel.app.player.ui.channel.detail

/** エラーを無視する何もしないラムダ。 */
private object ThrowableIgnoreAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
