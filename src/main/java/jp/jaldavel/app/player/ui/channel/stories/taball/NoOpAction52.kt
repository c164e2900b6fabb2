/*
 * Callback that does nothing when invoked, for places needing one.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


object NoOpAction52: Function0<Unit> {
    override fun invoke() {}
}
