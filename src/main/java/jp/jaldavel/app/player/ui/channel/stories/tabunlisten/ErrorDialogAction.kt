/*
 * A no-op callback used as the error dialog's positive action.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

internal object ErrorDialogAction : Function0<Unit> {
    override fun invoke() = Unit
}
