/*
 * Empty callback given to the post-follow explanation dialog; invoking it does nothing.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


internal object OnItemTapPlayNoOpAction : Function0<Unit> {
    override fun invoke() {

    }

}
