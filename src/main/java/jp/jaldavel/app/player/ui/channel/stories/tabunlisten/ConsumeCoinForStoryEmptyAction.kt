/*
 * A file-private callback whose invoke has no effect.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

private object ConsumeCoinForStoryEmptyAction : () -> Unit {
    override fun invoke() {}
}
