/*
 * No-argument callback that forwards each invocation to the wrapped onPlayButtonClick.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

internal class StoryConstraintsLambda8(
    private val onPlayButtonClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPlayButtonClick()
    }
}
