/*
 * Adapts the view model's refresh into a no-argument function value that callers invoke like a
 * lambda.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

internal class StoryListRefreshAction(
    private val viewModel: StoryListViewModelInterface,
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
