/*
 * Does nothing when invoked and serves as an empty Function0 callback.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


internal object SetContinuousPlayListNoopHandler : Function0<Unit> {
    override fun invoke() {
    }

}
