/*
 * Routes a click tied to one Channel to a static ChannelStoriesFragment handler. Each instance
 * carries the fragment, the channel and a type code chosen when it is built, so one listener
 * serves exactly one channel row.
 */
package jp.jaldavel.app.player.ui.channel.stories;

import android.view.View;

import jp.jaldavel.app.player.model.Channel;

public final class ChannelStoriesItemClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final ChannelStoriesFragment fragment;
    public final Channel channel;

    public ChannelStoriesItemClickListener(ChannelStoriesFragment channelStoriesFragment, Channel channel, int i) {
        this.type = i;
        this.fragment = channelStoriesFragment;
        this.channel = channel;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 reaches the story type handler; every other value, such as 1 or -1, goes to the
        // month handler.
        switch (type) {
            case 0:
                ChannelStoriesFragment.onStoryTypeClick(fragment, channel, v);
                return;
            default:
                ChannelStoriesFragment.onStoryMonthClick(fragment, channel, v);
                return;
        }
    }
}
