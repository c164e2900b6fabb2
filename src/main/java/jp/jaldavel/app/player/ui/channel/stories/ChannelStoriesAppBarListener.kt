/*
 * Reacts to app bar state changes by enabling pull-to-refresh only while the bar is fully
 * expanded, and stores the latest state on the fragment.
 */
package jp.jaldavel.app.player.ui.channel.stories

import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBinding

class ChannelStoriesAppBarListener(private val binding: FragmentChannelStoriesBinding, private val fragment: ChannelStoriesFragment): AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        // Any state other than EXPANDED, collapsed or in between, turns refresh off.
        binding.refreshLayout.isEnabled = state == State.EXPANDED
        fragment.lastStateAppbar = state
    }
}
