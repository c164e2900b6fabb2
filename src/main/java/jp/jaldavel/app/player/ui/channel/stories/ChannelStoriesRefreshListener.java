/*
 * Dispatches a swipe-to-refresh gesture to one of four fragment refresh handlers, chosen by the
 * type code given at construction. The fragment and binding are stored under their base types and
 * cast back only when the refresh fires. The caller must therefore pair each type with the
 * matching fragment and binding classes.
 */
package jp.jaldavel.app.player.ui.channel.stories;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.core.ui.BaseFragment;
import jp.jaldavel.app.player.databinding.FragmentChannelStoriesBinding;
import jp.jaldavel.app.player.databinding.FragmentLibraryBinding;
import jp.jaldavel.app.player.databinding.FragmentSeriesChannelStoriesBinding;
import jp.jaldavel.app.player.databinding.FragmentTabPugcFollowListBinding;
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListFragment;
import jp.jaldavel.app.player.ui.main.library.LibraryFragment;

public final class ChannelStoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    // Selects which fragment handles the refresh.
    public final int type;
    public final BaseFragment fragment;
    public final ViewDataBinding binding;

    public ChannelStoriesRefreshListener(BaseFragment baseFragment, ViewDataBinding viewDataBinding, int i) {
        this.type = i;
        this.fragment = baseFragment;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onRefresh() {
        // A mismatched pair, such as type 1 with a LibraryFragment, throws ClassCastException here
        // at refresh time, not at construction. Any type above 2 or below 0 is treated as the
        // library case.
        switch (type) {
            case 0:
                ChannelStoriesFragment.onRefreshRequested((ChannelStoriesFragment) fragment,
                        (FragmentChannelStoriesBinding) binding);
                return;
            case 1:
                SeriesChannelStoriesFragment.onPullToRefresh((SeriesChannelStoriesFragment) fragment,
                        (FragmentSeriesChannelStoriesBinding) binding);
                return;
            case 2:
                TabPugcFollowListFragment.onSwipeRefresh((TabPugcFollowListFragment) fragment,
                        (FragmentTabPugcFollowListBinding) binding);
                return;
            default:
                LibraryFragment.checkNetworkAndRefresh((LibraryFragment) fragment, (FragmentLibraryBinding) binding);
                return;
        }
    }
}
