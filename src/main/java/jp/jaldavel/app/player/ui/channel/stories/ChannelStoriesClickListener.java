/*
 * Routes a click on the channel stories screen to one of three static ChannelStoriesFragment
 * handlers, chosen by the type code fixed at construction. The fragment and the clicked view are
 * passed through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.stories;

import android.view.View;

public final class ChannelStoriesClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final ChannelStoriesFragment fragment;

    public ChannelStoriesClickListener(ChannelStoriesFragment channelStoriesFragment, int i) {
        this.type = i;
        this.fragment = channelStoriesFragment;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 or 1, negative values included, falls to the scroll-up handler.
        switch (type) {
            case 0:
                ChannelStoriesFragment.onPlayOrderClick(fragment, v);
                return;
            case 1:
                ChannelStoriesFragment.onBackClick(fragment, v);
                return;
            default:
                ChannelStoriesFragment.onScrollUpClick(fragment, v);
                return;
        }
    }
}
