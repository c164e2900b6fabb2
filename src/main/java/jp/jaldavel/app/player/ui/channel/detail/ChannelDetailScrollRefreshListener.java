/*
 * Serves both scroll and pull-to-refresh callbacks for the two channel detail screens from one
 * object, with mode picking the fragment type and static handler for each callback. The host is
 * stored as BaseFragment and cast on every call.
 */
package jp.jaldavel.app.player.ui.channel.detail;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.core.ui.BaseFragment;

public final class ChannelDetailScrollRefreshListener
    implements NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener {

    public final BaseFragment host;
    public final int mode;

    public ChannelDetailScrollRefreshListener(BaseFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Mode 0 needs a ChannelDetailForSeriesFragment host and any other mode a
        // ChannelDetailFragment; a mismatch throws ClassCastException on the first scroll. All
        // four coordinates are passed through unchanged.
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.onScrollChanged((ChannelDetailForSeriesFragment) host, v, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
            default:
                ChannelDetailFragment.onScrollChanged((ChannelDetailFragment) host, v, scrollX, scrollY, oldScrollX, oldScrollY);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Uses the same mode split as onScrollChange, so one instance registered for both
        // callbacks always reaches the same fragment type.
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.refreshView((ChannelDetailForSeriesFragment) host);
                break;
            default:
                ChannelDetailFragment.onRefresh((ChannelDetailFragment) host);
                break;
        }
    }
}
