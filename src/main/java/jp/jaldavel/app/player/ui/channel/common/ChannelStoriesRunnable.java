/*
 * Runs a scroll-up button change for the channel stories screen: mode 0 hides the button and any
 * other mode shows it, each through a static ChannelStoriesSupportFragment method taking the
 * fragment.
 */
package jp.jaldavel.app.player.ui.channel.common;

public final class ChannelStoriesRunnable
    implements Runnable {

    public final ChannelStoriesSupportFragment fragment;
    public final int mode;

    public ChannelStoriesRunnable(ChannelStoriesSupportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                ChannelStoriesSupportFragment.hideScrollUpButton(fragment);
                break;
            default:
                ChannelStoriesSupportFragment.showScrollUpButton(fragment);
                break;
        }
    }
}
