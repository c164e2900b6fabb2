/*
 * Dispatches clicks on the channel stories screen to the fragment's static scroll handlers: mode 0
 * calls the scroll-down click handler and every other mode the scroll-up click handler, each given
 * the clicked view.
 */
package jp.jaldavel.app.player.ui.channel.common;

import android.view.View;

public final class ChannelStoriesClickListener
    implements View.OnClickListener {

    public final ChannelStoriesSupportFragment fragment;
    public final int mode;

    public ChannelStoriesClickListener(ChannelStoriesSupportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ChannelStoriesSupportFragment.scrollDownClick(fragment, view);
                break;
            default:
                ChannelStoriesSupportFragment.scrollUpClick(fragment, view);
                break;
        }
    }
}
