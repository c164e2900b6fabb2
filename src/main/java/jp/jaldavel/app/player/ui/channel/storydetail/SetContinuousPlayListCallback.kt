/*
 * Does nothing when invoked; it fills a () -> Unit parameter with no follow-up work.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

object SetContinuousPlayListCallback : () -> Unit {
    override fun invoke() {}
}
