/*
 * Singleton no-argument callback whose body is empty, so invoking it does nothing.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

@Suppress("unused")
internal object PreviewStoryLambda3 : () -> Unit {
    override fun invoke() {
    }
}
