/*
 * Keeps the story detail toolbar title and pull-to-refresh in step with the app bar's expanded,
 * collapsed or in-between state.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener.State
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel

internal class StoryDetailAppBarListener constructor(
        private val binding:FragmentStoryDetailBinding,
        private val fragment: StoryDetailFragment
) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded.
        binding.refreshLayout.isEnabled = state == State.EXPANDED

        // When collapsed, the title shows the story name, or the generic title if no channel or
        // story is loaded. Every other state shows the generic title.
        binding.toolbar.title.text = if (state == State.COLLAPSED) {
            (fragment.viewModel.storyChannel.get() as Channel?)?.story?.name ?: fragment.getString(R.string.title_story_detail)
        } else {
            fragment.getString(R.string.title_story_detail)
        }
        // Stops a refresh still spinning once the app bar leaves the expanded state, because
        // refresh was just disabled above.
        if (binding.refreshLayout.isRefreshing && state != State.EXPANDED) {
            binding.refreshLayout.isRefreshing = false
        }
    }
}
