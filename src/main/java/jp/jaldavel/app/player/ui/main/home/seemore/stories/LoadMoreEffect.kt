/*
 * Suspend helper that forwards a load-more request to the view model.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

// リスト末尾到達時に追加ロードを開始する一度きりの副作用
internal suspend fun loadMoreEffect(viewModel: StoryListViewModelInterface) {
    viewModel.loadMore()
}
