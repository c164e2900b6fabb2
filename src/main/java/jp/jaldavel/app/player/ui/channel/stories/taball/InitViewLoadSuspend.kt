/*
 * Suspends while the view model loads tab data for the fragment's channel view id.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

class InitViewLoadSuspend (
    private val fragment: TabAllSeriesChannelStoryListFragment,
) {
    suspend fun run() {
        fragment.viewModel.loadDataTabSeriesChannelStoryAll(fragment.channelViewId, true)
    }
}
